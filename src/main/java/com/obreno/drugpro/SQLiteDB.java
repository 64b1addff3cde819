/*
 * Gives the app access to a prebuilt SQLite database that ships as an asset. On first run,
 * createDataBase copies the asset file into the app's database directory. After that, every query
 * and update goes through the helper's cached connection from getWritableDatabase, with the public
 * constants below concatenated into the SQL text as table and column names. Most content tables
 * follow one pattern: a full list, a lookup by id, a LIKE search, and an integer favourite flag
 * that a setFavorit method writes and that is read back either for one row or as every row where
 * it equals 1. createDataBase has to run before any query method, because otherwise the helper's
 * empty onCreate leaves a table-less database file that checkDataBase would later accept as
 * present.
 */
package com.obreno.drugpro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extends SQLiteOpenHelper for its connection caching and its handling of the database directory;
 * schema creation and upgrades are left empty because the tables arrive with the copied asset.
 */
public class SQLiteDB extends SQLiteOpenHelper {
	/**
	 * One name serves as the asset to copy from, the file inside the database directory and the
	 * helper's own database, so all three refer to the same file.
	 */
	private static String DB_NAME = "pezeshkiebanafsh.db";
	/**
	 * Read-only handle opened by openDataBase; none of the query methods use it, and close() is
	 * where it is released.
	 */
	private SQLiteDatabase myDataBase; 
	/**
	 * Kept so copyDataBase can reach the asset manager.
	 */
	private final Context myContext;
	/**
	 * Directory holding the database, with a trailing slash so that DB_PATH + DB_NAME is the full
	 * file path; set by the constructor.
	 */
	String DB_PATH = null;

	
	//Table Name
	public static final String TBL_CATEGORY="tbl_Category";
	
	/**
	 * getCategoryById filters this table on CatId, while getByCategory filters the drugs table on
	 * DrCatId.
	 */
	public static final String CatId="CatId";
	public static final String CatName="CatName";
	public static final String CatPersianName="CatPersianName";
	
	public static final String TBL_DRUGS="tbl_Drugs";
	
	/**
	 * DrIsFavorit holds the integer flag that setFavoritDrug writes and getAllFavDrug compares
	 * against 1.
	 */
	public static final String DrId="DrId";
	public static final String DrName="DrName";
	public static final String DrCatId="DrCatId";
	public static final String DrMeghdarMasraf="DrMeghdarMasraf";
	public static final String DrAvarez="DrAvarez";
	public static final String DrWarning="DrWarning";
	public static final String DrTadakhol="DrTadakhol";
	public static final String DrNotes="DrNotes";
	public static final String DrMechanism="DrMechanism";
	public static final String DrUsage="DrUsage";
	public static final String DrNoUsage="DrNoUsage";
	public static final String DrPharmaco="DrPharmaco";
	public static final String DrAshkal="DrAshkal";
	public static final String DrIsFavorit="DrIsFavorit";
	
	public static final String TBL_PRODUCTS="tbl_Products";

	/**
	 * The product searches return only PrDrId and the two name columns from this table.
	 */
	public static final String PrId="PrId";
	public static final String PrEnglishName="PrEnglishName";
	public static final String PrPersianName="PrPersianName";
	public static final String PrCoId="PrCoId";
	public static final String PrDrId="PrDrId";
	
	public static final String TBL_COMPANY="tbl_Company";

	public static final String CoId="CoId";
	public static final String CoName="CoName";
	
	public static final String TBL_PLANTS="tbl_Plants";
	
	/**
	 * These constants hold the real SQL column names, so PlID resolves to id in every plant query.
	 */
	public static final String PlID="id";
	public static final String Pln_scientific="n_scientific";
	public static final String Pln_english="n_english";
	public static final String Pln_farsi="n_farsi";
	public static final String Plproduction="production";
	public static final String Plprofile="profile";
	public static final String Plchemical="chemical";
	public static final String Plharmful="harmful";
	public static final String PlFav="fav";
	
	public static final String TBL_ALARM="tbl_Alarm";

	public static final String AlarmId = "";
	public static final String AlarmDrId = "";
	public static final String AlarmStartTime = "";
	public static final String AlarmRepeatTime = "";
	public static final String AlarmImage = "";
	
	public static final String TBL_MAIN="main";
	
	/**
	 * MAIN_ISPAY is written by setMainISpay and decides row order in GetMain.
	 */
	public static final String MAIN_ID="id";
	public static final String MAIN_NAME="name";
	public static final String MAIN_ISPAY="ispay";
	
	public static final String TBL_LABm="labMain";
	
	/**
	 * LABm_TYPE is what getLabByType filters on, and LABm_FAV holds the lab favourite flag.
	 */
	public static final String LABm_ID="id";
	public static final String LABm_faNAME="faName";
	public static final String LABm_enNAME="enName";
	public static final String LABm_TYPE="type";
	public static final String LABm_FAV="fav";
	
	public static final String TBL_LABc="labContent";
	
	/**
	 * labContent rows are read by getLabByID through this id column.
	 */
	public static final String LABc_ID="id";
	public static final String LABc_TITLE="title";
	public static final String LABc_CONTENT="content";
	public static final String LABc_NUMBER="number";
	
	public static final String TBL_FRUIT="fruit";
	
	public static final String FRU_ID="id";
	public static final String FRU_TITLE="title";
	public static final String FRU_CONTENT="content";
	public static final String FRU_FAV="fav";
	
	public static final String TBL_araghjat="Araghijat";
	
	/**
	 * The Araghijat, Advie, Asal and Damnosh tables each have ID, Name and fav columns under their
	 * own constants, so the same list, search and favourite methods repeat for all four.
	 */
	public static final String aragh_ID="ID";
	public static final String aragh_NAME="Name";
	public static final String aragh_TABIAT="Tabiat";
	public static final String aragh_CONTENT="Content";
	public static final String aragh_fav="fav";
	
	public static final String TBL_advie="Advie";
	
	public static final String advie_ID="ID";
	public static final String advie_NAME="Name";
	public static final String advie_TOZIH="Tozih";
	public static final String advie_KHAVAS="khavas";
	public static final String advie_MAZERAT="mazerat";
	public static final String advie_fav="fav";
	
	public static final String TBL_asal="Asal";
	
	public static final String asal_ID="ID";
	public static final String asal_NAME="Name";
	public static final String asal_CONTENT="Content";
	public static final String asal_fav="fav";
	
	public static final String TBL_damnosh="Damnosh";
	
	public static final String damnosh_ID="ID";
	public static final String damnosh_NAME="Name";
	public static final String damnosh_CONTENT="Content";
	public static final String damnosh_fav="fav";
	
	public static final String TBL_bimarestan="Bimarestan";
	
	/**
	 * Bimarestan and Darokhaneh both carry a City column, which their GroupByCity, ByCity and
	 * search methods filter on.
	 */
	public static final String bimarestan_ID="ID";
	public static final String bimarestan_NAME="Name";
	public static final String bimarestan_CITY="City";
	public static final String bimarestan_ADDRESS="Address";
	public static final String bimarestan_TELL="Tell";
	public static final String bimarestan_FAV="fav";
	
	public static final String TBL_darokhaneh="Darokhaneh";
	
	public static final String darokhaneh_ID="ID";
	public static final String darokhane_NAME="Name";
	public static final String darokhaneh_CITY="City";
	public static final String darokhaneh_ADDRESS="Address";
	public static final String darokhaneh_FOUNDER="Founder";
	public static final String darokhaneh_LOCATION="Location";
	public static final String darokhaneh_SPECIFIC="Specific";
	public static final String darokhaneh_FAV="fav";
	
	public static final String TBL_SETTING="Setting";
	
	/**
	 * The Setting table is read in two ways: by ID for row 1, which holds the font family in Name
	 * and its position in Value, and by Name for the 'font_size' and 'main_show' rows.
	 */
	public static final String Setting_ID="ID";
	public static final String Setting_Name="Name";
	public static final String Setting_value="Value";
	
	public static final String TBL_PURCHASE="tablet";
	
	/**
	 * Only the row with ID 1 of table tablet is read or written, by getPay and SetPay.
	 */
	public static final String pur_ID="ID";
	public static final String pur_VALUE="Value";
	
	public static final String TBL_MESSAGE="Message";
	
	/**
	 * insertMessage appends Message rows, and getMessage lists them highest ID first.
	 */
	public static final String mes_ID="ID";
	public static final String mes_Title="Title";
	public static final String mes_SubTitle="SubTitle";
	public static final String mes_Content="Content";
	public static final String mes_Action="Action";
	public static final String mes_Type="Type";
	
	/**
	 * Passes version 1 and no cursor factory. Because onUpgrade is empty, raising the version
	 * would not change the copied tables. DB_PATH comes from the same path the helper uses, so
	 * checkDataBase and copyDataBase touch the file that getWritableDatabase opens.
	 */
	public SQLiteDB(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent()+"/";
	} 
 
	/**
	 * Copies the asset only when checkDataBase cannot open an existing file, so changes stored
	 * later, such as favourites and settings, survive repeated calls. A copy failure reaches the
	 * caller as an Error rather than as the declared IOException.
	 */
	public void createDataBase() throws IOException{
		boolean dbExist = checkDataBase();
		if(!dbExist){
			// Opening through the helper first makes the databases directory and an empty DB_NAME
			// file. Without it, FileOutputStream can fail because the directory does not exist
			// yet. The helper is closed again so that no handle stays on the empty file while the
			// copy below overwrites it with the asset.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}
	/**
	 * Treats the database as present when it can be opened read-only. A missing or unopenable file
	 * makes openDatabase throw; the exception is swallowed, so the result is false. The trial
	 * handle is closed at once so it does not hold the file.
	 */
	private boolean checkDataBase(){
		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e){
		}
		if(checkDB != null){
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}
	/**
	 * Streams the asset over whatever file is at DB_PATH + DB_NAME in 1024-byte chunks until read
	 * returns -1. For example, a 2500-byte asset is written as 1024, 1024 and then 452 bytes.
	 */
	private void copyDataBase() throws IOException{
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
	/**
	 * Opens a second, read-only connection and keeps it in myDataBase; the query methods below go
	 * through the helper's connection instead.
	 */
	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	} 
	@Override
	public synchronized void close() {
		if(myDataBase != null)
			myDataBase.close();
		super.close();
	}
	@Override
	public void onCreate(SQLiteDatabase db){

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	} 
	
	
	
	/**
	 * Every query method asks the helper for its cached writable connection rather than opening a
	 * new one, and a returned cursor is owned by the caller, who must close it. Plants come back
	 * sorted by n_farsi ascending.
	 */
	public Cursor getPlants(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_PLANTS+ " ORDER BY "+Pln_farsi+ " ASC", null);
	}
	public Cursor getCategory(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_CATEGORY, null);
	}
	/**
	 * The int is written straight into the SQL text. For example, cat 3 gives WHERE DrCatId = 3
	 * ORDER BY DrName ASC.
	 */
	public Cursor getByCategory(int cat){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_DRUGS+" WHERE "+SQLiteDB.DrCatId +" = "+ cat + " ORDER BY "+SQLiteDB.DrName + " ASC", null);
	}
	/**
	 * An unknown id yields an empty cursor, not an error.
	 */
	public Cursor getDrugById(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_DRUGS+" WHERE "+SQLiteDB.DrId +" = "+ id, null);
	}
	public Cursor getCategoryById(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_CATEGORY+" WHERE "+SQLiteDB.CatId +" = "+ id, null);
	}
	public Cursor getPlantById(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_PLANTS+" WHERE "+SQLiteDB.PlID +" = "+ id, null);
	}
	/**
	 * Stores fav exactly as given. Only rows holding 1 appear in getAllFavDrug, so
	 * setFavoritDrug(12, 1) adds drug 12 there and setFavoritDrug(12, 0) removes it. An unknown id
	 * changes no row.
	 */
	public void setFavoritDrug(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_DRUGS+" SET "+SQLiteDB.DrIsFavorit+" = "+fav+" WHERE "+SQLiteDB.DrId+" = "+id);
		
	}
	public void setFavoritPlant(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_PLANTS+" SET "+SQLiteDB.PlFav+" = "+fav+" WHERE "+SQLiteDB.PlID+" = "+id);
		
	}
	public void setFavoritFruit(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_FRUIT+" SET "+SQLiteDB.FRU_FAV+" = "+fav+" WHERE "+SQLiteDB.FRU_ID+" = "+id);
		
	}
	
	/**
	 * Reads the flag of the first matching row and closes its own cursor. If no row has that DrId,
	 * moveToNext leaves the cursor past the end and getInt throws, so the id must exist.
	 */
	public int getFavDrug(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_DRUGS+" WHERE "+SQLiteDB.DrId +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(SQLiteDB.DrIsFavorit));
		c.close();
		return value;
	}
	/**
	 * Same single-row read as getFavDrug, applied to the plant table's fav column.
	 */
	public int getFavPlant(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_PLANTS+" WHERE "+SQLiteDB.PlID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(SQLiteDB.PlFav));
		c.close();
		return value;
	}
	/**
	 * Same single-row read, applied to the fruit table.
	 */
	public int getFavFruit(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_FRUIT+" WHERE "+SQLiteDB.FRU_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(SQLiteDB.FRU_FAV));
		c.close();
		return value;
	}
	/**
	 * Returns full drug rows, unlike Search, which returns only three product columns.
	 */
	public Cursor getAllFavDrug(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_DRUGS+" WHERE "+SQLiteDB.DrIsFavorit +" = 1", null);
	}
	public Cursor getAllFavPlant(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_PLANTS+" WHERE "+SQLiteDB.PlFav +" = 1", null);
	}
	public Cursor getAllFavFruit(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_FRUIT+" WHERE "+SQLiteDB.FRU_FAV +" = 1", null);
	}
	
	/**
	 * Matches the term anywhere in either product name by wrapping it as %value% for both
	 * placeholders; for example, 'asp' becomes '%asp%'. The value is bound rather than
	 * concatenated, so quotes in it do not change the SQL, but % and _ inside it still act as LIKE
	 * wildcards. DISTINCT merges rows whose drug id and both names are all equal.
	 */
	public Cursor Search(String value){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT DISTINCT "+PrDrId+" , "+PrEnglishName+" , "+PrPersianName+" FROM "+SQLiteDB.TBL_PRODUCTS
				+" WHERE "+SQLiteDB.PrEnglishName+" LIKE ?"+" OR "+SQLiteDB.PrPersianName+" LIKE ?", new String[]{"%"+value+"%", "%"+value+"%"});
	}
	
	/**
	 * Same as Search, but only PrPersianName is compared.
	 */
	public Cursor SearchPersian(String value){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT DISTINCT "+PrDrId+" , "+PrEnglishName+" , "+PrPersianName+" FROM "+SQLiteDB.TBL_PRODUCTS
				+" WHERE "+SQLiteDB.PrPersianName+" LIKE ?", new String[]{"%"+value+"%"});
	}
	
	
	
	/**
	 * Sorts by ispay descending, so with values 1 and 0 the rows holding 1 come first; the query
	 * leaves the order among equal values unspecified.
	 */
	public Cursor GetMain(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_MAIN+" ORDER BY "+MAIN_ISPAY+" DESC", null);
	}
	/**
	 * Changing ispay here moves that row in the next GetMain result.
	 */
	public void setMainISpay(int id, int ispay){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_MAIN+" SET "+SQLiteDB.MAIN_ISPAY+" = "+ispay+" WHERE "+SQLiteDB.MAIN_ID+" = "+id);
		
	}
	/**
	 * Filters labMain on its type column; for example, type 2 gives WHERE type = 2.
	 */
	public Cursor getLabByType(int type){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_LABm+ " WHERE "+LABm_TYPE+" = "+type, null);
	}
	/**
	 * Reads labContent, not labMain, and returns every row whose id equals the argument.
	 */
	public Cursor getLabByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_LABc+ " WHERE "+LABc_ID+" = "+id, null);
	}
	/**
	 * The lab favourite flag lives in labMain, even though getLabByID reads labContent.
	 */
	public void setFavoritLab(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_LABm+" SET "+SQLiteDB.LABm_FAV+" = "+fav+" WHERE "+SQLiteDB.LABm_ID+" = "+id);
		
	}
	/**
	 * Same single-row read as getFavDrug, applied to labMain; it throws if the id is absent.
	 */
	public int getFavLab(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_LABm+" WHERE "+SQLiteDB.LABm_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(LABm_FAV));
		c.close();
		return value;
	}
	public Cursor getAllFavLab(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_LABm+" WHERE "+SQLiteDB.LABm_FAV +" = 1", null);
	}
	
	/**
	 * There is no ORDER BY, so rows come in whatever order SQLite scans them.
	 */
	public Cursor getAllFruit(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_FRUIT, null);
	}
	public Cursor getFruitByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_FRUIT+" WHERE "+FRU_ID+" = "+id, null);
	}
	/**
	 * Only the title column is compared, with the term matched anywhere in it.
	 */
	public Cursor fruitSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_FRUIT+" WHERE "+FRU_TITLE+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	
	/**
	 * The Araghijat methods mirror the fruit ones: a full list, a lookup by ID, a search on Name,
	 * and a fav flag that is set, read for one row and listed where it equals 1.
	 */
	public Cursor getAllAragh(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_araghjat, null);
	}
	public Cursor getAraghByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_araghjat+" WHERE "+aragh_ID+" = "+id, null);
	}
	public Cursor araghSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_araghjat+" WHERE "+aragh_NAME+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	public void setFavoritAragh(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_araghjat+" SET "+SQLiteDB.aragh_fav+" = "+fav+" WHERE "+SQLiteDB.aragh_ID+" = "+id);
		
	}
	/**
	 * Throws if no row has that ID, like the other single-row favourite reads.
	 */
	public int getFavAragh(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_araghjat+" WHERE "+SQLiteDB.aragh_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(aragh_fav));
		c.close();
		return value;
	}
	public Cursor getAllFavAragh(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_araghjat+" WHERE "+SQLiteDB.aragh_fav +" = 1", null);
	}
	
	/**
	 * The same list, lookup, search and favourite pattern applied to the Damnosh table, keyed by
	 * its ID column.
	 */
	public Cursor getAllDamnosh(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_damnosh, null);
	}
	public Cursor getDamnoshByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_damnosh+" WHERE "+damnosh_ID+" = "+id, null);
	}
	public Cursor damnoshSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_damnosh+" WHERE "+damnosh_NAME+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	public void setFavoritDamnosh(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_damnosh+" SET "+SQLiteDB.damnosh_fav+" = "+fav+" WHERE "+SQLiteDB.damnosh_ID+" = "+id);
		
	}
	public int getFavDamnosh(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_damnosh+" WHERE "+SQLiteDB.damnosh_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(damnosh_fav));
		c.close();
		return value;
	}
	public Cursor getAllFavDamnosh(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_damnosh+" WHERE "+SQLiteDB.damnosh_fav +" = 1", null);
	}
	
	/**
	 * Advie follows the same pattern, and its search compares only Name, not Tozih, khavas or
	 * mazerat.
	 */
	public Cursor getAllAdvie(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_advie, null);
	}
	public Cursor getAdvieByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_advie+" WHERE "+advie_ID+" = "+id, null);
	}
	public Cursor advieSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_advie+" WHERE "+advie_NAME+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	public void setFavoritAdvie(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_advie+" SET "+SQLiteDB.advie_fav+" = "+fav+" WHERE "+SQLiteDB.advie_ID+" = "+id);
		
	}
	public int getFavAdvie(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_advie+" WHERE "+SQLiteDB.advie_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(advie_fav));
		c.close();
		return value;
	}
	public Cursor getAllFavAdvie(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_advie+" WHERE "+SQLiteDB.advie_fav +" = 1", null);
	}
	
	
	public Cursor getAllBimarestan(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_bimarestan, null);
	}
	/**
	 * Returns just the City column with one row per distinct city; for example, five rows spread
	 * over two cities give two rows.
	 */
	public Cursor getBimarestanGroupByCity(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT "+bimarestan_CITY+" FROM "+SQLiteDB.TBL_bimarestan+" GROUP BY "+bimarestan_CITY, null);
	}
	/**
	 * Exact match on City through a bound argument, unlike the search overloads, which match a
	 * substring.
	 */
	public Cursor getBimarestanByCity(String city){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_bimarestan+" WHERE "+bimarestan_CITY+" = ?", new String[]{String.valueOf(city)});
	}
	public Cursor getBimarestanByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_bimarestan+" WHERE "+bimarestan_ID+" = "+id, null);
	}
	/**
	 * Only City is compared here; the two-argument overload adds a Name filter.
	 */
	public Cursor bimarestanSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_bimarestan+" WHERE "+bimarestan_CITY+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	/**
	 * Both substrings must match. For example, ("a", "b") gives City LIKE '%a%' AND Name LIKE
	 * '%b%'.
	 */
	public Cursor bimarestanSearch(String txtSearch, String txtSearch2){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_bimarestan+" WHERE "+bimarestan_CITY+" LIKE ? AND "+bimarestan_NAME+" LIKE ?", new String[]{"%"+txtSearch+"%", "%"+txtSearch2+"%"});
	}
	public void setFavoritBimarestan(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_bimarestan+" SET "+SQLiteDB.bimarestan_FAV+" = "+fav+" WHERE "+SQLiteDB.bimarestan_ID+" = "+id);
		
	}
	public int getFavBimarestan(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_bimarestan+" WHERE "+SQLiteDB.bimarestan_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(bimarestan_FAV));
		c.close();
		return value;
	}
	/**
	 * Lists the Bimarestan rows whose fav equals 1.
	 */
	public Cursor getAllFavBimarestan(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_bimarestan+" WHERE "+SQLiteDB.bimarestan_FAV +" = 1", null);
	}
	
	
	public Cursor getAllDarokhane(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_darokhaneh, null);
	}
	/**
	 * Returns one row per distinct City in Darokhaneh, carrying only that column.
	 */
	public Cursor getDarokhaneGroupByCity(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT "+darokhaneh_CITY+" FROM "+SQLiteDB.TBL_darokhaneh+" GROUP BY "+darokhaneh_CITY, null);
	}
	/**
	 * Exact, bound match on City; the search overloads below match substrings instead.
	 */
	public Cursor getDarokhaneByCity(String city){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_darokhaneh+" WHERE "+darokhaneh_CITY+" = ?", new String[]{String.valueOf(city)});
	}
	public Cursor getDarokhaneByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_darokhaneh+" WHERE "+darokhaneh_ID+" = "+id, null);
	}
	/**
	 * The second term is matched against the Specific column, not Name as in bimarestanSearch, and
	 * both conditions must hold.
	 */
	public Cursor darokhanehSearch(String txtSearch, String txtSearch2){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_darokhaneh+" WHERE "+darokhaneh_CITY+" LIKE ? AND "+darokhaneh_SPECIFIC+" LIKE ?", new String[]{"%"+txtSearch+"%", "%"+txtSearch2+"%"});
	}
	/**
	 * Only City is compared.
	 */
	public Cursor darokhanehSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_darokhaneh+" WHERE "+darokhaneh_CITY+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	public void setFavoritDarokhane(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_darokhaneh+" SET "+SQLiteDB.darokhaneh_FAV+" = "+fav+" WHERE "+SQLiteDB.darokhaneh_ID+" = "+id);
		
	}
	/**
	 * Throws if no Darokhaneh row has that ID.
	 */
	public int getFavDarokhane(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_darokhaneh+" WHERE "+SQLiteDB.darokhaneh_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(darokhaneh_FAV));
		c.close();
		return value;
	}
	public Cursor getAllFavDarokhane(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_darokhaneh+" WHERE "+SQLiteDB.darokhaneh_FAV +" = 1", null);
	}
	
	
	/**
	 * Asal repeats the list, lookup, name search and favourite pattern, keyed by its ID column.
	 */
	public Cursor getAllAsal(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_asal, null);
	}
	public Cursor getAsalByID(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_asal+" WHERE "+asal_ID+" = "+id, null);
	}
	public Cursor AsalSearch(String txtSearch){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+TBL_asal+" WHERE "+asal_NAME+" LIKE ?", new String[]{"%"+txtSearch+"%"});
	}
	public void setFavoritAsal(int id, int fav){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_asal+" SET "+SQLiteDB.asal_fav+" = "+fav+" WHERE "+SQLiteDB.asal_ID+" = "+id);
		
	}
	public int getFavAsal(int id){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_asal+" WHERE "+SQLiteDB.asal_ID +" = "+ id, null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(asal_fav));
		c.close();
		return value;
	}
	public Cursor getAllFavAsal(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_asal+" WHERE "+SQLiteDB.asal_fav +" = 1", null);
	}
	
	/**
	 * Works like Search but over tbl_Plants: it returns id and both name columns for rows whose
	 * n_english or n_farsi contains the term.
	 */
	public Cursor PlantSearch(String value){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT DISTINCT "+PlID+" , "+Pln_farsi+" , "+Pln_english+" FROM "+SQLiteDB.TBL_PLANTS
				+" WHERE "+SQLiteDB.Pln_english+" LIKE ?"+" OR "+Pln_farsi+" LIKE ?", new String[]{"%"+value+"%", "%"+value+"%"});
	}
	
	/**
	 * Works like PlantSearch over labMain, comparing enName and faName and returning id with both
	 * names.
	 */
	public Cursor LabSearch(String value){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT DISTINCT "+LABm_ID+" , "+LABm_enNAME+" , "+LABm_faNAME+" FROM "+SQLiteDB.TBL_LABm
				+" WHERE "+SQLiteDB.LABm_enNAME+" LIKE ?"+" OR "+LABm_faNAME+" LIKE ?", new String[]{"%"+value+"%", "%"+value+"%"});
	}
	
	/**
	 * Reads Name from the Setting row with ID 1. That row is found by ID because
	 * setFontFamilySetting overwrites its Name. If the row is missing, the read throws.
	 */
	public String getFontFamilySetting(){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_SETTING+" WHERE "+SQLiteDB.Setting_ID +" = 1", null);
		c.moveToNext();
		String value=c.getString(c.getColumnIndex(Setting_Name));
		c.close();
		return value;
		
	}
	/**
	 * Reads the Value column of the same row 1, which setFontFamilySetting fills with pos.
	 */
	public int getFontFamilyPosSetting(){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_SETTING+" WHERE "+SQLiteDB.Setting_ID +" = 1", null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(Setting_value));
		c.close();
		return value;
		
	}
	/**
	 * Found by Name rather than ID, so the row must keep the name 'font_size'; its Value is read
	 * as an int.
	 */
	public int getFontSizeSetting(){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_SETTING+" WHERE "+SQLiteDB.Setting_Name +" = 'font_size'", null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(Setting_value));
		c.close();
		return value;
		
	}
	/**
	 * Same lookup as getFontSizeSetting, using the name 'main_show'.
	 */
	public int getMainShowSetting(){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_SETTING+" WHERE "+SQLiteDB.Setting_Name +" = 'main_show'", null);
		c.moveToNext();
		int value=c.getInt(c.getColumnIndex(Setting_value));
		c.close();
		return value;
		
	}
	/**
	 * Writes both columns of row 1 in one UPDATE: the name is bound as an argument, and pos is
	 * placed in the SQL text. String.valueOf turns a null name into the text 'null'.
	 */
	public void setFontFamilySetting(String value, int pos){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_SETTING+" SET "+SQLiteDB.Setting_Name+" = ? , "+SQLiteDB.Setting_value+" = "+pos+" WHERE "+SQLiteDB.Setting_ID+" = 1", new Object[]{String.valueOf(value)});
	}
	/**
	 * Updates every row named 'font_size'. If there is none, nothing is written and
	 * getFontSizeSetting will throw.
	 */
	public void setFontSizeSetting(int value){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_SETTING+" SET "+SQLiteDB.Setting_value+" = "+value+" WHERE "+SQLiteDB.Setting_Name+" = 'font_size'");
	}
	/**
	 * Updates every row named 'main_show'; the value is placed straight into the SQL text.
	 */
	public void setMainShowSetting(int value){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_SETTING+" SET "+SQLiteDB.Setting_value+" = "+value+" WHERE "+SQLiteDB.Setting_Name+" = 'main_show'");
	}
	
	
	/**
	 * Returns the Value of row ID 1 in tablet as a string; it throws if that row is missing.
	 */
	public String getPay(){
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_PURCHASE+" WHERE "+SQLiteDB.pur_ID +" = 1", null);
		c.moveToNext();
		return c.getString(c.getColumnIndex(pur_VALUE));
		
	}
	/**
	 * Binds the value, so any text is stored as given, and a null argument is stored as the text
	 * 'null' through String.valueOf.
	 */
	public void SetPay(String value){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+SQLiteDB.TBL_PURCHASE+" SET "+SQLiteDB.pur_VALUE+" = ? WHERE "+SQLiteDB.pur_ID+" = 1", new Object[]{String.valueOf(value)});
	}
	
	/**
	 * Highest ID first, so the most recently inserted messages lead when IDs grow with each
	 * insert.
	 */
	public Cursor getMessage(){
		SQLiteDatabase db=this.getWritableDatabase();
		return db.rawQuery("SELECT * FROM "+SQLiteDB.TBL_MESSAGE+" ORDER BY "+mes_ID+" DESC", null);
	}
	/**
	 * Puts the five text columns into ContentValues and leaves ID unset. insert reports a failure
	 * only through its return value, which is not used here. Unlike the other methods, this one
	 * closes the connection afterwards, so the next getWritableDatabase call has to open it again.
	 */
	public void insertMessage (String Title , String SubTitle , String Content , String Action , String Type){
		SQLiteDatabase database=this.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put(mes_Title, Title);
		values.put(mes_SubTitle, SubTitle);
		values.put(mes_Content, Content);
		values.put(mes_Action, Action);
		values.put(mes_Type, Type);
		database.insert(SQLiteDB.TBL_MESSAGE, null,values);
		database.close();
	}
 	
}
