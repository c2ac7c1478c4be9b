/*
 * Shows the greeting messages in a list and, when one is tapped, navigates to the design screen
 * with that message. getHoliGreetingMessages builds a new MessagesHoli on each call. The adapter
 * and the click handler each fetch the messages separately, so a tapped position matches only if
 * both calls return the same order.
 */
package com.zaldavik.holiapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.adapters.MessageAdapter;
import com.zaldavik.holiapp.constants.FragmentConstants;
import com.zaldavik.holiapp.data_class.MessagesHoli;
import com.zaldavik.holiapp.utils.NavigationUtils;

public class QuotesFragment extends BaseFragment {
    ListView listMessages;
    MainActivity homeActivity;
    MessageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_quotes, container, false);
        initializeUI();
        return parentView;
    }

    View parentView;


    void initializeUI() {
        listMessages = (ListView) parentView.findViewById(R.id.list_message);
        // homeActivity is assigned in onCreate, which runs before onCreateView, so it is ready
        // when the adapter is built.
        adapter = new MessageAdapter(homeActivity, getHoliGreetingMessages());
        bindQuotesInListview();
    }

    void bindQuotesInListview() {
        listMessages.setAdapter(adapter);
        listMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position is used as an index into a freshly fetched array, and the message
                // text is passed to the navigation request for DESIGNQUOTES_FRAGMENT.
                NavigationUtils.getInstance().
                        navigateToFragment(FragmentConstants.DESIGNQUOTES_FRAGMENT,
                                getHoliGreetingMessages()[position]);
            }
        });
    }

    String[] getHoliGreetingMessages() {
        MessagesHoli hMessages = new MessagesHoli();
        return hMessages.getMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the listing title on every resume, because the design screen sets its own title.
        homeActivity.setScreenTitle(R.string.title_msg_listing);
    }
}
