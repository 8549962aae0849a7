/*
 * Loops a single sound resource under a play/pause toggle, with a banner ad loaded at start-up.
 * Leaving by kapat or back brings MainActivity forward, pauses the sound and finishes. The
 * mediaPlayer field ties these together: onCreate creates it, the listeners and onBackPressed
 * drive it, and onDestroy releases it last.
 */
package norbevan.bethaklab.bebekuyutun;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class dalga_sayfasi extends AppCompatActivity {

    /**
     * Shared by both listeners, onBackPressed and onDestroy. It must not be used once released.
     */
    MediaPlayer mediaPlayer;
    Button play;
    Button kapat;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalga_sayfasi);

        AdView mAdView = findViewById(R.id.adView);
        // setRequestAgent only tags the request. loadAd fetches the banner asynchronously into the
        // AdView from the layout.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();

        mAdView.loadAd(adRequest);

        // MediaPlayer.create prepares the player, so start can be called on the first tap.
        mediaPlayer = MediaPlayer.create(this, R.raw.dalga_sesi);
        play = findViewById(R.id.play);
        kapat = findViewById(R.id.kapat);
        play.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing swaps in the play icon and starting swaps in the pause icon, so the
                // button always shows what a tap will do next.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setBackgroundResource(R.drawable.play);
                } else {
                    mediaPlayer.start();
                    // With looping on, the sound plays until paused rather than stopping at its
                    // end.
                    mediaPlayer.setLooping(true);
                    play.setBackgroundResource(R.drawable.pause);
                }
            }
        });
        kapat.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(dalga_sayfasi.this, MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                dalga_sayfasi.this.startActivity(myIntent);
                mediaPlayer.pause();
                finish();
            }
        });
    }
    /**
     * Super is not called. Back returns to MainActivity, pauses the sound and finishes this
     * screen, the same steps as the kapat button.
     */
    public void onBackPressed(){
        Intent myIntent = new Intent(this, MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(myIntent);
        mediaPlayer.pause();
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources whichever way the screen was left.
        mediaPlayer.release();
    }

}
