/*
 * Ties the paid state to the device by storing the MD5 hex of the telephony device ID in the local
 * database. CheckPurchased compares the stored value with a fresh hash. If hashing or database
 * access throws, SetPay stores the literal "1" instead, and CheckPurchased accepts "1" as paid.
 * The class also offers a static MD5 helper and reads the local part of the first device account
 * name.
 */
package com.obreno.drugpro;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;

public class Cheker
{

	TelephonyManager telephonyManager;
	Context context;
	SQLiteDB db;
	String deviceID;
	MessageDigest digest;
	/**
	 * Working fields of md5, overwritten on every call.
	 */
	byte[] messageDigest;
	StringBuilder hexString;
	String h;
	static final String MD5 = "MD5";

	public Cheker(Context _context)
	{

		context = _context;
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}
	public boolean CheckPurchased()
	{
		try
		{
			// Any exception in this block, for example md5 receiving a null device ID, moves to
			// the fallback check for the "1" marker.
			db = new SQLiteDB(context);
			if (db.getPay().equals(md5(telephonyManager.getDeviceId())))
			{
				db.close();
				return true;
			} else
			{
				db.close();
				return false;
			}
		} catch (Exception e)
		{
			try
			{
				// If db was never created, this throws and the inner catch returns false.
				if (db.getPay().equals("1"))
				{
					db.close();
					return true;
				} else
				{
					db.close();
					return false;
				}
			} catch (Exception e2)
			{
				return false;
			}
		}

	}
	public String getDeviceIDMD5()
	{
		return md5(telephonyManager.getDeviceId());
	}
    public String getDeviceID()
    {
    	return  telephonyManager.getDeviceId();
    }
	public boolean SetPay()
	{
		try
		{
			db = new SQLiteDB(context);
			// If this fails, the catch stores "1" instead and returns false, so a false result can
			// still leave a paid marker behind.
			db.SetPay(md5(telephonyManager.getDeviceId()));
			db.close();
			return true;
		} catch (Exception e)
		{
			try
			{
				db.SetPay("1");
				db.close();
			} catch (Exception e2)
			{
			}
			return false;
		}
	}

	private String md5(String in)
	{

		try
		{
			digest = MessageDigest.getInstance("MD5");
			digest.update(in.getBytes());
			messageDigest = digest.digest();
			hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest)
			{
				// 0xFF masks the sign-extended byte to 0..255, so byte -1 gives "ff" and byte 10
				// gives "a", padded to "0a"; 16 digest bytes always give 32 hex characters.
				h = Integer.toHexString(0xFF & aMessageDigest);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		// Reached only when MD5 is unavailable.
		return "";

	}
	
	public static String getMD5EncryptedString(String encTarget)
	{
	MessageDigest mdEnc = null;
	try
		{
			mdEnc = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e)
		{
			System.out.println("Exception while encrypting to md5");
			e.printStackTrace();
		}
        mdEnc.update(encTarget.getBytes(), 0, encTarget.length()); 
        // Signum 1 makes the digest a positive number, and toString(16) drops leading zeros, so a
        // digest starting with 0x0f yields 31 digits until the loop pads it back to 32.
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        while ( md5.length() < 32 ) {
            md5 = "0"+md5;
        }
        return md5;
    }
	public String getUsername()
    {
         AccountManager manager = AccountManager.get(context); 
         Account[] accounts = manager.getAccounts();
         List<String> possibleEmails = new LinkedList<String>();

         for (Account account : accounts) {
           possibleEmails.add(account.name);
         }

         // Only the first account is used, and the result is the text before the first "@". There
         // are no accounts or no "@" → null; likewise "abc@" splits into a single part and also
         // gives null.
         if(!possibleEmails.isEmpty() && possibleEmails.get(0) != null){
             String[] parts = possibleEmails.get(0).split("@");
             if(parts.length > 1)
                 return parts[0];
         }
         return null;
    }
}
