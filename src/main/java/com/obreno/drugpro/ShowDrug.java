/*
 * Shows one drug record chosen by the "id" extra of the launching intent, and lets the user share
 * it or toggle it as a favourite. onCreate opens an SQLiteDB, reads the drug row and its category
 * row, fills the text views and sets the star from the stored favourite flag. The drug cursor and
 * the database stay open while the activity lives, because share and favorites read through them
 * later; onDestroy closes both.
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

public class ShowDrug extends Activity {

    /**
     * drug holds the single drug row until onDestroy; category is read once in onCreate and closed
     * there.
     */
    Cursor drug , category;
    Intent intent;
    SQLiteDB db;
    ImageView star;
    int id ;

    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_drug);

        star = (ImageView) findViewById(R.id.star);
		intent = getIntent();
        // With no "id" extra, 0 is used as the id.
        id = intent.getIntExtra("id", 0);

		db = new SQLiteDB(getApplicationContext());
        // The layout's own star image stays unless the stored flag is exactly 1.
        if(db.getFavDrug(id)==1)
            star.setImageResource(R.drawable.star2);
		
		drug = db.getDrugById(id);
		// A new cursor sits before its first row, so this moves it onto the row that the reads
		// below use.
		drug.moveToNext();
		
		// The category is found through the drug's DrCatId column, so the drug cursor must already
		// be on its row.
		category = db.getCategoryById(drug.getInt(drug.getColumnIndex("DrCatId")));
		category.moveToNext();

        // The asset font goes on the content views only; the title and the CatName view keep the
        // layout's typeface.
        Typeface font = Typeface.createFromAsset(getAssets(), "fa.ttf");

        TextView drugNameTitle = (TextView) findViewById(R.id.drugNameTitle);

        TextView group = (TextView) findViewById(R.id.TV_groupC);
        group.setTypeface(font);

        TextView groupe = (TextView) findViewById(R.id.TV_groupCe);

        TextView TV_usage = (TextView) findViewById(R.id.TV_usageC);
        TV_usage.setTypeface(font);

        TextView TV_mechanism = (TextView) findViewById(R.id.TV_mechanismC);
        TV_mechanism.setTypeface(font);

        TextView TV_pharmac = (TextView) findViewById(R.id.TV_pharmacC);
        TV_pharmac.setTypeface(font);

        TextView TV_manemasraf = (TextView) findViewById(R.id.TV_manemasrafC);
        TV_manemasraf.setTypeface(font);

        TextView TV_hoshdar = (TextView) findViewById(R.id.TV_hoshdarC);
        TV_hoshdar.setTypeface(font);

        TextView TV_avarez = (TextView) findViewById(R.id.TV_avarezC);
        TV_avarez.setTypeface(font);

        TextView TV_tadakhol = (TextView) findViewById(R.id.TV_tadakholC);
        TV_tadakhol.setTypeface(font);

        TextView TV_nokat = (TextView) findViewById(R.id.TV_nokatC);
        TV_nokat.setTypeface(font);

        TextView TV_meghdarmasraf = (TextView) findViewById(R.id.TV_meghdarmasrafC);
        TV_meghdarmasraf.setTypeface(font);

        TextView TV_ashkal = (TextView) findViewById(R.id.TV_ashkalC);
        TV_ashkal.setTypeface(font);

        drugNameTitle.setText(drug.getString(drug.getColumnIndex("DrName")));
        group.setText(category.getString(category.getColumnIndex("CatPersianName")));
        groupe.setText(category.getString(category.getColumnIndex("CatName")));
        // Category is not needed after these two reads, so it is closed here rather than in
        // onDestroy.
        category.close();
        TV_usage.setText(drug.getString(drug.getColumnIndex("DrUsage")));
        TV_mechanism.setText(drug.getString(drug.getColumnIndex("DrMechanism")));
        TV_pharmac.setText(drug.getString(drug.getColumnIndex("DrPharmaco")));
        TV_manemasraf.setText(drug.getString(drug.getColumnIndex("DrNoUsage")));
        TV_hoshdar.setText(drug.getString(drug.getColumnIndex("DrWarning")));
        TV_avarez.setText(drug.getString(drug.getColumnIndex("DrAvarez")));
        TV_tadakhol.setText(drug.getString(drug.getColumnIndex("DrTadakhol")));
        TV_nokat.setText(drug.getString(drug.getColumnIndex("DrNotes")));
        TV_meghdarmasraf.setText(drug.getString(drug.getColumnIndex("DrMeghdarMasraf")));
        TV_ashkal.setText(drug.getString(drug.getColumnIndex("DrAshkal")));

	}
	
    @Override
    protected void onDestroy() {
        // Kept open until now because share reads DrName and DrUsage from this cursor.
        drug.close();
        db.close();
        super.onDestroy();
    }

	public void back(View v){
		
		this.finish();
		
	}

	public void share(View v){

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The shared text is the name and the usage on separate lines.
        String shareBody = drug.getString(drug.getColumnIndex("DrName"))+" \n "+ drug.getString(drug.getColumnIndex("DrUsage"));
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getText(R.string.share).toString());
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody );
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));

    }

    public void favorites(View v){

        // The stored flag, not the icon, decides the toggle: a 1 is written back as 0 with star1,
        // any other value as 1 with star2.
        if(db.getFavDrug(id)==1){
            db.setFavoritDrug(id,0);
            star.setImageResource(R.drawable.star1);
        }
        else{
            db.setFavoritDrug(id,1);
            star.setImageResource(R.drawable.star2);
        }

    }

}
