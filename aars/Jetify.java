// Build step (aars/pom.xml): rewrites an AAR's references to the old Android support library into androidx,
// in place, with the Android build's own jetifier (jetifier-processor), as an app's build does for such a library.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * args[0] must be the AAR's path. The rewritten copy is written next to it under the same name
 * plus ".jetified" and replaces the original only in the last step.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File library = new File(args[0]);
        File jetified = new File(args[0] + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(Collections.singleton(new FileMapping(library, jetified)), true);
        // REPLACE_EXISTING lets the move overwrite the original AAR. If transform throws, this
        // line is never reached and the original file stays as it was.
        Files.move(jetified.toPath(), library.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
