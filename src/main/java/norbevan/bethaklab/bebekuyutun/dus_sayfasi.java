/*
 * Plays a looping sound from a raw resource with one button that toggles between start and pause,
 * and loads a banner ad. kapat and back both return to MainActivity, pause the sound and finish.
 * onCreate must run first because it creates the mediaPlayer that every handler uses. onDestroy
 * releases it at the end.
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

public class dus_sayfasi extends AppCompatActivity {

    /**
     * Set in onCreate and released in onDestroy. Between those, the listeners and onBackPressed
     * share it.
     */
    MediaPlayer mediaPlayer;
    Button play;
    Button kapat;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dus_sayfasi);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // Already prepared when returned, so the toggle can start it directly.
        mediaPlayer = MediaPlayer.create(this, R.raw.dus_sesi);
        play = findViewById(R.id.play);
        kapat = findViewById(R.id.kapat);
        play.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the player's state: a playing sound is paused and shows the
                // play icon, otherwise it starts, loops and shows the pause icon.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setBackgroundResource(R.drawable.play);
                } else {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                    play.setBackgroundResource(R.drawable.pause);
                }
            }
        });
        kapat.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(dus_sayfasi.this, MainActivity.class);
                // These flags bring an existing MainActivity to the front and clear activities
                // above it, rather than adding a new copy.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                dus_sayfasi.this.startActivity(myIntent);
                // startActivity only queues the switch, so the pause and finish that follow still
                // run on this screen.
                mediaPlayer.pause();
                finish();
            }
        });
    }

    /**
     * There is no super call here. Back returns to MainActivity, pauses the player and finishes
     * the activity, mirroring kapat.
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
        // Frees the player once the activity is destroyed.
        mediaPlayer.release();
    }
}
