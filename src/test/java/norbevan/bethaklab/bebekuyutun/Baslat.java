/*
 * Opens the menu the way the platform would, by looking up the manifest's launcher activity, then
 * draws its window into a PNG. BebekUyutunTest reuses uygulamayiAc, so it also checks that the
 * launcher entry leads to MainActivity.
 */
package norbevan.bethaklab.bebekuyutun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this host, where Robolectric stands in for the phone: it opens the app as a
 * launcher would and writes what the screen shows to target/screen.png. Run it with
 * `mvn test -Dtest=Baslat`; the test command leaves it out, as its name is no test's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    /** Starts the activity of the package manager's launch intent for the app. */
    static Activity uygulamayiAc() throws ClassNotFoundException {
        Context uygulama = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next line then
        // throws a NullPointerException.
        Intent giris = uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName());
        Class<? extends Activity> ekran =
                Class.forName(giris.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the window is laid out before it is
        // drawn; passing giris makes getIntent() return the launch intent.
        return Robolectric.buildActivity(ekran, giris).setup().get();
    }

    @Test
    public void baslat() throws Exception {
        View pencere = uygulamayiAc().getWindow().getDecorView();
        // The size comes from the layout that setup() ran; a zero width or height would make
        // createBitmap throw.
        Bitmap resim = Bitmap.createBitmap(pencere.getWidth(), pencere.getHeight(), Bitmap.Config.ARGB_8888);
        pencere.draw(new Canvas(resim));
        // The path is relative to the working directory, so the target folder must already exist;
        // PNG is lossless and ignores the quality of 100.
        try (FileOutputStream cikti = new FileOutputStream("target/screen.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, cikti);
        }
    }
}
