/*
 * Plays a raw sound resource on repeat behind a play/pause toggle and loads a banner ad. kapat and
 * back bring MainActivity back, pause the sound and finish this screen. The handlers all share the
 * mediaPlayer field, which onCreate creates before wiring the buttons. onDestroy releases it when
 * the activity goes away.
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

public class tren_sayfasi extends AppCompatActivity {

    /**
     * Created in onCreate before any listener can fire and released in onDestroy. It must not be
     * used afterwards.
     */
    MediaPlayer mediaPlayer;
    Button play;
    Button kapat;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tren_sayfasi);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // MediaPlayer.create prepares the sound, so the first start works without a prepare call.
        mediaPlayer = MediaPlayer.create(this, R.raw.tren_sesi);
        play = findViewById(R.id.play);
        kapat = findViewById(R.id.kapat);
        play.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon always shows the next action: pause while playing, play while paused.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setBackgroundResource(R.drawable.play);
                } else {
                    mediaPlayer.start();
                    // A started sound repeats until paused. A later start continues from the
                    // paused spot.
                    mediaPlayer.setLooping(true);
                    play.setBackgroundResource(R.drawable.pause);
                }
            }
        });
        kapat.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags return to the existing MainActivity instead of launching a new one.
                Intent myIntent = new Intent(tren_sayfasi.this, MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                tren_sayfasi.this.startActivity(myIntent);
                // Runs after startActivity, which only schedules the switch, so the sound is
                // paused before this screen finishes.
                mediaPlayer.pause();
                finish();
            }
        });
    }

    /**
     * Back is overridden without super. MainActivity is brought back, the sound paused and the
     * activity finished, as kapat does.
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
        // Frees the player's native resources at the end of the activity's life.
        mediaPlayer.release();
    }
}
