/*
 * Lets the user write feedback and hand it to a mail app; sendMail takes the body from the text
 * field and the subject from a string resource.
 */
package com.obreno.drugpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class FeedBack extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
	}

	public void back(View v) {
		finish();
	}

	public void sendMail(View v) {
		EditText et = (EditText) findViewById(R.id.ET_mailbody);
		// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "feedback@mail.example", null));// TO ADDRESS
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.mail_subject)
				.toString()); // SUBJECT
		emailIntent.putExtra(Intent.EXTRA_TEXT, et.getText().toString()); // BODY
		startActivity(Intent.createChooser(emailIntent, "Send email..."));
	}

}
