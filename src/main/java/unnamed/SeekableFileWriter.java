/*
 * Adapts a file to FileDownloader's seekable output stream. Writes go through a
 * BufferedOutputStream opened on the RandomAccessFile's own descriptor, so seek and setLength act
 * on the same file position and size that the writes use. FileSinkFactory creates one writer per
 * file and reports seek support.
 */
package unnamed;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableFileWriter implements FileDownloadOutputStream {
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream output;
    private final RandomAccessFile file;

    public SeekableFileWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "");
        fileDescriptor = this.file.getFD();
        // Because the stream shares the descriptor, bytes still held in the buffer land wherever
        // the file position is at the moment they are flushed.
        output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered stream first flushes pending bytes before the underlying file is
        // closed.
        output.close();
        file.close();
    }

    @Override
    public void flushAndSync() throws IOException {
        // flush pushes buffered bytes to the operating system, and sync then forces them to the
        // storage device.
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

    public static class FileSinkFactory implements FileDownloadHelper.OutputStreamCreator {
        @Override
        public FileDownloadOutputStream create(File file) throws IOException {
            return new SeekableFileWriter(file);
        }

        @Override
        public boolean supportSeek() {
            // Returning true tells FileDownloader it may call seek on streams this factory
            // creates.
            return true;
        }
    }
}
