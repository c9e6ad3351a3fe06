package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableFileWriter implements CacheFileWriter {
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream output;
    private final RandomAccessFile file;

    public SeekableFileWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "");
        fileDescriptor = this.file.getFD();
        output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void close() throws IOException {
        output.close();
        file.close();
    }

    @Override
    public void flush() throws IOException {
        output.flush();
        fileDescriptor.sync();
    }

    @Override
    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    @Override
    public void setLength(long totalLength) throws IOException {
        file.setLength(totalLength);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        output.write(bytes, offset, length);
    }

    public static class FileSinkFactory implements FileDownloadHelper.FileStreamFactory {
        @Override
        public CacheFileWriter create(File file) throws IOException {
            return new SeekableFileWriter(file);
        }

        @Override
        public boolean flush() {
            return true;
        }
    }
}
