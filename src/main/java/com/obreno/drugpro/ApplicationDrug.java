/*
 * On application start, sets up the Parse SDK. The local datastore and crash reporting are enabled
 * before initialize is called. Anonymous automatic users and a default ACL for new objects follow,
 * and then a push subscription.
 */
package com.obreno.drugpro;

import android.app.Application;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseCrashReporting;
import com.parse.ParseException;
import com.parse.ParsePush;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public class ApplicationDrug extends Application
{
        @Override
        public void onCreate() {
           super.onCreate();
          
           Parse.enableLocalDatastore(getApplicationContext());
           ParseCrashReporting.enable(getApplicationContext());
           Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
           ParseUser.enableAutomaticUser();
           ParseACL defaultACL = new ParseACL();
          
           // An empty ParseACL grants no public access; true adds read and write access for the
           // current user on each new object.
           ParseACL.setDefaultACL(defaultACL, true);
           
           // The empty channel name is the broadcast channel, as the log text says; the result
           // arrives asynchronously and is only logged.
           ParsePush.subscribeInBackground("", new SaveCallback()
     	  {
     	    @Override
     	    public void done(ParseException e)
     	    {
     	    if (e == null) {
     	        Log.d("parse", "successfully subscribed to the broadcast channel.");
     	    } else {
     	        Log.d("parse", "failed to subscribe for push");
     	    }
     	    }
     	  });
           
        }
}
