/*
 * Shows another user's consultations in two tabs, released and answered, using the user id taken
 * from the launching intent.
 */
package com.velneria.activity.car;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;

import java.util.ArrayList;
import java.util.List;

public class HeVehicleConsulatationActivity extends TabActivity {

	public static final String USER_ID ="user_id";

	String user_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user_id = getIntent().getStringExtra(USER_ID);
		List<String> titles = Stream.of(getString(R.string.he_release),
				getString(R.string.he_answer)).collect(Collectors.toList());
		List<Fragment> fragments = new ArrayList<>();

		Bundle bundle =new Bundle();
		// Both fragments get the same bundle, carrying user_id under the key it arrived with.
		// Titles and fragments are added in matching order.
		bundle.putString(USER_ID,user_id);
		try {
			fragments.add(BaseFragment.newInstance(bundle, ReleaseFragment.class));
			fragments.add(BaseFragment.newInstance(bundle, AnswerFragment.class));
			initTab(R.drawable.six_back, R.string.he_consulatations, titles, fragments);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
