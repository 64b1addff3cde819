/*
 * Shows one plant record selected by the "id" extra, with sharing and a favourite toggle, using a
 * single cursor. onCreate reads the plant row, fills the title and seven content views, and sets
 * the star from the stored favourite flag. share and favorites reuse the open cursor and database
 * until onDestroy closes them.
 */
package com.obreno.drugpro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ShowPlant extends Activity {

    Cursor plant;
    Intent intent;
    SQLiteDB db;
    ImageView star;
    int id ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_plant);

        // In this layout the star view's id is star2, separate from the drawable of the same name
        // used below.
        star = (ImageView) findViewById(R.id.star2);
        intent = getIntent();
        // A missing "id" extra gives 0.
        id = intent.getIntExtra("id", 0);

        db = new SQLiteDB(getApplicationContext());
        if(db.getFavPlant(id)==1)
            star.setImageResource(R.drawable.star2);

        plant = db.getPlantById(id);
        // Moves from before the first row onto the plant row that every read below uses.
        plant.moveToNext();


        Typeface font = Typeface.createFromAsset(getAssets(), "fa.ttf");

        TextView TV_farsiName = (TextView) findViewById(R.id.TV_farsiNameC);
        TV_farsiName.setTypeface(font);

        TextView TV_englishName = (TextView) findViewById(R.id.TV_englishNameC);
        TV_englishName.setTypeface(font);

        TextView TV_scient = (TextView) findViewById(R.id.TV_scientC);
        TV_scient.setTypeface(font);

        TextView TV_khavas = (TextView) findViewById(R.id.TV_khavasC);
        TV_khavas.setTypeface(font);

        TextView TV_harmful = (TextView) findViewById(R.id.TV_harmfulC);
        TV_harmful.setTypeface(font);

        TextView TV_moshakhasat = (TextView) findViewById(R.id.TV_moshakhasatC);
        TV_moshakhasat.setTypeface(font);

        TextView TV_tolid = (TextView) findViewById(R.id.TV_tolidC);
        TV_tolid.setTypeface(font);

        TextView plantNameTitle = (TextView) findViewById(R.id.plantNameTitle);

        // The n_farsi column fills both the title and the name field; only the field gets the
        // asset font.
        plantNameTitle.setText(plant.getString(plant.getColumnIndex("n_farsi")));
        TV_farsiName.setText(plant.getString(plant.getColumnIndex("n_farsi")));
        TV_englishName.setText(plant.getString(plant.getColumnIndex("n_english")));
        TV_scient.setText(plant.getString(plant.getColumnIndex("n_scientific")));
        TV_khavas.setText(plant.getString(plant.getColumnIndex("chemical")));
        TV_harmful.setText(plant.getString(plant.getColumnIndex("harmful")));
        TV_moshakhasat.setText(plant.getString(plant.getColumnIndex("profile")));
        TV_tolid.setText(plant.getString(plant.getColumnIndex("production")));
    }

    @Override
    protected void onDestroy() {
        // The cursor stays open until here because share reads n_farsi and chemical from it.
        plant.close();
        db.close();
        super.onDestroy();
    }

    public void back(View v){

        this.finish();

    }

    public void share(View v){

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The shared text is the Farsi name and the chemical column on two lines.
        String shaerBody = plant.getString(plant.getColumnIndex("n_farsi"))+" \n "+ plant.getString(plant.getColumnIndex("chemical"));
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getText(R.string.share).toString());
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shaerBody );
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));

    }

    public void favorites(View v){

        // The stored flag, not the icon, decides the toggle: a 1 is written back as 0 with star1,
        // any other value as 1 with star2.
        if(db.getFavPlant(id)==1){

            db.setFavoritPlant(id,0);
            star.setImageResource(R.drawable.star1);

        }
        else{

            db.setFavoritPlant(id,1);
            star.setImageResource(R.drawable.star2);

        }

    }

}
