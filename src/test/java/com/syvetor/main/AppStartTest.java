/*
 * Starts the app the way a device would and checks that the SDK comes up only once the launcher
 * Activity opens. The Application and the launcher class are both resolved from the package
 * manager, so the test follows whatever the manifest declares. After setup() the window's view
 * tree is printed by the recursive dump and drawn by screenshot into a PNG. Robolectric's native
 * graphics mode is what makes the drawn bitmap hold real pixels.
 */
package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppPrefs;
import unnamed.SdkCore;
import unnamed.TimedInnerBuyService;

/**
 * Starts the app as the device would (the manifest's Application, then the launcher Activity, whose opening
 * gives the consent that starts the SDK and its service registry), prints the view tree on screen and writes it as target/screens/MainActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        // Robolectric builds this Application from the manifest, so the instanceof check proves
        // that the manifest names MainApplication.
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // Resolves the MAIN/LAUNCHER entry; this is null when no activity declares it, hence the
        // assertion below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        // The class comes from the resolved activity name, not from a literal, so renaming the
        // launcher does not break the test.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);

        // Checked before the activity is built, so it shows that the Application alone does not
        // start the SDK.
        assertFalse("the SDK starts once the main screen opens (the user's consent)", SdkCore.isInitialized());
        // setup() drives create, start, postCreate, resume and visible, so everything the screen
        // does on opening has run by the next line.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(SdkCore.isInitialized());
        assertTrue("the service registry ran", SdkCore.getInnerBuy() instanceof TimedInnerBuyService);
        assertTrue(AppPrefs.getInstance().isStoredFlagSet());
        View root = activity.getWindow().getDecorView();
        assertNotNull(root.findViewById(R.id.main_container));
        System.out.println(dump(root, ""));
        screenshot(root, new File("target/screens/" + launcher.getSimpleName() + ".png"));
    }

    /**
     * Walks the tree depth first, one line per view with the class, the "#id" entry name when the
     * view has an id, and the laid-out size; each level adds two spaces, e.g. "
     * android.widget.FrameLayout #main_container 1080x1794".
     */
    static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(dump(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    static void screenshot(View view, File file) throws Exception {
        // Uses the view's laid-out size, so the view must have been measured; Android refuses a
        // zero width or height here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/screens, relative to the working directory, on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
