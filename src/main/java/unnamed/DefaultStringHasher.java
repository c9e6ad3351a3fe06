package unnamed;

public class DefaultStringHasher implements FileNameGenerator {

    @Override
    public String generate(String imageUri) {
        int code = imageUri.hashCode();
        return String.valueOf(code);
    }
}
