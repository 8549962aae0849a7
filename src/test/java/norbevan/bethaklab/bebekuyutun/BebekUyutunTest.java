/*
 * Checks the app under Robolectric: the launched menu shows eight labelled buttons that each open
 * their own screen, and each screen's play button loops, pauses and resumes a sound, while the
 * close button and the back key both return to the menu. Every check walks ADLAR, and each name
 * yields an id, a string, a raw sound and a screen class. A sound test first resets
 * ShadowMediaPlayer and registers only that screen's sound, so a screen that loads any other
 * source fails during setup.
 */
package norbevan.bethaklab.bebekuyutun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BebekUyutunTest {

    /**
     * Each name needs an id and a string of that name, a raw resource named with "_sesi" appended,
     * and a class named with "_sayfasi" appended.
     */
    static final String[] ADLAR = {"araba", "camasir_makinesi", "dalga", "dus", "elektrik_supurgesi",
            "tren", "ucak", "yagmur"};

    final Context uygulama = RuntimeEnvironment.getApplication();

    int kaynak(String ad, String tur) {
        // getIdentifier gives 0 when nothing matches, so a missing name surfaces later as a null
        // view or a resource error, not as an assertion failure.
        return uygulama.getResources().getIdentifier(ad, tur, uygulama.getPackageName());
    }

    static String sayfaSinifi(String ad) {
        // For "tren" this gives "norbevan.bethaklab.bebekuyutun.tren_sayfasi".
        return MainActivity.class.getPackage().getName() + "." + ad + "_sayfasi";
    }

    /** Opens a sound screen with the host told about that screen's own sound only. */
    ActivityController<? extends Activity> sayfayiAc(String ad) throws Exception {
        ShadowMediaPlayer.resetStaticState();
        // MediaInfo(60000, 0) gives the sound a 60-second duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + uygulama.getPackageName() + "/" + kaynak(ad + "_sesi", "raw")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Class<? extends Activity> sayfa = Class.forName(sayfaSinifi(ad)).asSubclass(Activity.class);
        return Robolectric.buildActivity(sayfa).setup();
    }

    static MediaPlayer oynatici(Activity sayfa) throws Exception {
        // getDeclaredField finds only a field declared on the screen class itself, and with no
        // setAccessible call the field must not be private.
        return (MediaPlayer) sayfa.getClass().getDeclaredField("mediaPlayer").get(sayfa);
    }

    static int arkaPlan(Button buton) {
        // Compares the drawable resource the background was created from, so icon swaps are
        // checked by resource id.
        return shadowOf(buton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void baslatmaMenuyuSekizSecenekleAcar() throws Exception {
        Activity menu = Baslat.uygulamayiAc();
        assertEquals(MainActivity.class, menu.getClass());
        for (String ad : ADLAR) {
            Button buton = menu.findViewById(kaynak(ad, "id"));
            // isShown is true only when the button and all its ancestors are visible and attached.
            assertTrue(ad, buton.isShown());
            assertEquals(uygulama.getString(kaynak(ad, "string")), buton.getText().toString());
        }
    }

    @Test
    public void herMenuDugmesiKendiSayfasiniAcar() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String ad : ADLAR) {
            menu.findViewById(kaynak(ad, "id")).performClick();
            // Taking the next started intent also removes it, so each pass sees only the intent
            // from its own click.
            Intent acilan = shadowOf(menu).getNextStartedActivity();
            assertEquals(sayfaSinifi(ad), acilan.getComponent().getClassName());
            // A non-null result means the screen is declared in the manifest.
            assertNotNull(ad, uygulama.getPackageManager().resolveActivity(acilan, 0));
        }
    }

    @Test
    public void playKendiSesiniDonguyleCalarDuraklatirVeKaldigiYerdenSurdurur() throws Exception {
        for (String ad : ADLAR) {
            Activity sayfa = sayfayiAc(ad).get();
            MediaPlayer ses = oynatici(sayfa);
            Button play = sayfa.findViewById(R.id.play);
            assertEquals(ad, R.drawable.play, arkaPlan(play));

            play.performClick();
            assertTrue(ad, ses.isPlaying());
            assertTrue(ad, ses.isLooping());
            assertEquals(ad, R.drawable.pause, arkaPlan(play));

            // Advancing the main looper one second also advances the shadow player, so the
            // position saved after pausing is above zero.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            play.performClick();
            // Read after the pause; the position must stay the same on resume, so restarting from
            // zero or building a new player fails.
            int konum = ses.getCurrentPosition();
            assertEquals(ad, ShadowMediaPlayer.State.PAUSED, shadowOf(ses).getState());
            assertEquals(ad, R.drawable.play, arkaPlan(play));

            play.performClick();
            assertTrue(ad, ses.isPlaying());
            assertTrue(ad, konum > 0);
            assertEquals(ad, konum, ses.getCurrentPosition());
            assertEquals(ad, R.drawable.pause, arkaPlan(play));
        }
    }

    /**
     * Closing a screen, with its sound played or not, returns to the MainActivity below, pauses the
     * sound and finishes the screen, whose player is released when it is destroyed.
     */
    void menuyeDonerVeSesiDuraklatir(Consumer<Activity> kapatma) throws Exception {
        for (String ad : ADLAR) {
            // The false pass closes the screen before play was ever pressed, when only isPlaying
            // can be checked, because the player was never paused.
            for (boolean calindi : new boolean[] {false, true}) {
                ActivityController<? extends Activity> denetci = sayfayiAc(ad);
                Activity sayfa = denetci.get();
                MediaPlayer ses = oynatici(sayfa);
                if (calindi) {
                    sayfa.findViewById(R.id.play).performClick();
                }
                kapatma.accept(sayfa);
                Intent menu = shadowOf(sayfa).getNextStartedActivity();
                assertEquals(ad, MainActivity.class.getName(), menu.getComponent().getClassName());
                int bayraklar = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                // The mask requires both flags and ignores any others, so an extra
                // FLAG_ACTIVITY_NEW_TASK still passes.
                assertEquals(ad, bayraklar, menu.getFlags() & bayraklar);
                assertFalse(ad, ses.isPlaying());
                if (calindi) {
                    assertEquals(ad, ShadowMediaPlayer.State.PAUSED, shadowOf(ses).getState());
                }
                assertTrue(ad, sayfa.isFinishing());
                // END is reached only when the player is released, so this checks release on the
                // destroy path.
                denetci.pause().stop().destroy();
                assertEquals(ad, ShadowMediaPlayer.State.END, shadowOf(ses).getState());
            }
        }
    }

    @Test
    public void kapatMenuyeDonerVeSesiDuraklatir() throws Exception {
        menuyeDonerVeSesiDuraklatir(sayfa -> sayfa.findViewById(R.id.kapat).performClick());
    }

    @Test
    public void geriTusuKapatGibiDavranir() throws Exception {
        // The back key must follow the same path as the close button.
        menuyeDonerVeSesiDuraklatir(Activity::onBackPressed);
    }
}
