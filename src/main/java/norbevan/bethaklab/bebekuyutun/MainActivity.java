/*
 * Shows the menu screen and wires each of its eight buttons to start the screen at the same index
 * of sayfalar, so butonlar and sayfalar must keep the same length and order.
 */
package norbevan.bethaklab.bebekuyutun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    int[] butonlar = {R.id.araba, R.id.camasir_makinesi, R.id.dalga, R.id.dus,
            R.id.elektrik_supurgesi, R.id.tren, R.id.ucak, R.id.yagmur};
    Class<?>[] sayfalar = {araba_sayfasi.class, camasir_makinesi_sayfasi.class, dalga_sayfasi.class,
            dus_sayfasi.class, elektrik_supurgesi_sayfasi.class, tren_sayfasi.class, ucak_sayfasi.class,
            yagmur_sayfasi.class};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each menu button opens its own sound screen.
        for (int i = 0; i < butonlar.length; i++) {
            // Copied into a final local so that each anonymous listener captures its own screen
            // class.
            final Class<?> sayfa = sayfalar[i];
            // If an id is missing from activity_main, findViewById gives null and the next line
            // throws.
            Button buton = findViewById(butonlar[i]);
            buton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent myIntent = new Intent(MainActivity.this, sayfa);
                    MainActivity.this.startActivity(myIntent);
                }
            });
        }
    }
}
