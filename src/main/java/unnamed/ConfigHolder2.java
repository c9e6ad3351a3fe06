/*
 * Decodes a string key and an integer code once, when the nested interface is first initialized.
 */
package unnamed;

public interface ConfigHolder2 {
    interface ConfigConstants {
        String CONFIG_KEY = StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        );
        /**
         * Parses the decoded text and adds 100000; text that is not a decimal int throws during
         * initialization.
         */
        int CONFIG_CODE = Integer.parseInt(
                StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                )
        ) + 100000;
    }
}
