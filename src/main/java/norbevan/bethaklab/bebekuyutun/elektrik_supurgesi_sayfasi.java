/*
 * Loops one sound from a raw resource, started and paused by a single button whose icon tracks the
 * state. A banner ad loads when the screen opens. Both the kapat button and the back key go back
 * to MainActivity, pause playback and finish. The mediaPlayer field is shared by all handlers,
 * created in onCreate and released in onDestroy.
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

public class elektrik_supurgesi_sayfasi extends AppCompatActivity {

    /**
     * One player per screen. It is valid from onCreate until release in onDestroy.
     */
    MediaPlayer mediaPlayer;
    Button play;
    Button kapat;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elektrik_supurgesi_sayfasi);

        AdView mAdView = findViewById(R.id.adView);
        // The request agent only labels the request. The banner itself loads asynchronously into
        // the view from the layout.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // create returns a prepared player, so no separate prepare step is needed before start.
        mediaPlayer = MediaPlayer.create(this, R.raw.elektrik_supurgesi_sesi);
        play = findViewById(R.id.play);
        kapat = findViewById(R.id.kapat);
        play.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping while sound plays pauses it and shows the play icon. Otherwise playback
                // starts and the pause icon appears.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setBackgroundResource(R.drawable.play);
                } else {
                    mediaPlayer.start();
                    // Looping is on, so the sound repeats until paused or the screen is left.
                    mediaPlayer.setLooping(true);
                    play.setBackgroundResource(R.drawable.pause);
                }
            }
        });
        kapat.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags bring back the MainActivity below rather than starting another.
                Intent myIntent = new Intent(elektrik_supurgesi_sayfasi.this, MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                elektrik_supurgesi_sayfasi.this.startActivity(myIntent);
                // Pausing after startActivity still happens on this screen, because the switch to
                // MainActivity is only queued.
                mediaPlayer.pause();
                finish();
            }
        });
    }

    /**
     * Skips super.onBackPressed. Back returns to MainActivity, then pauses the player and finishes
     * this screen just as kapat does.
     */
    public void onBackPressed() {
        Intent myIntent = new Intent(this, MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(myIntent);
        mediaPlayer.pause();
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the native player after finish has ended the activity.
        mediaPlayer.release();
    }
}
