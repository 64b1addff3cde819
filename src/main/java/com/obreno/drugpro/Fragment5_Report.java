/*
 * Sends the text typed in the field as an analytics event when the device reports an internet
 * connection. Otherwise it shows the netConn message as a toast and sends nothing.
 */
package com.obreno.drugpro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class Fragment5_Report extends SherlockFragment {
	ConnectionDetector cd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.p5_report, container, false);
		cd = new ConnectionDetector(getActivity());
		Button Send = (Button) rootView.findViewById(R.id.Send);
		final EditText et = (EditText) rootView.findViewById(R.id.editText1);

		Cheker chek = new Cheker(getActivity());
		Send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				String sn = et.getText().toString();
				// The connection is checked on each click, so text typed while offline is not
				// queued for later.
				if (cd.isConnectingToInternet())
					EasyTracker
							.getInstance(getActivity())
							.send(MapBuilder.createEvent("Drug", sn, chek.getDeviceID(), null)
									.build());
				else
					Toast.makeText(getActivity(), getText(R.string.netConn).toString(),
							Toast.LENGTH_LONG).show();
			}
		});
		return rootView;
	}
}
