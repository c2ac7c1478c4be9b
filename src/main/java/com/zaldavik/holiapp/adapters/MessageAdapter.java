/*
 * Binds an array of text messages to list rows, each showing the message and a share icon. getItem
 * returns the string at a position and getItemId returns the position itself.
 */
package com.zaldavik.holiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;
import com.zaldavik.holiapp.custom_lib.ui_controls.CustomTextView;
import com.zaldavik.holiapp.utils.PermissionUtils;
import com.zaldavik.holiapp.utils.ShareUtils;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private String[] msg;
    Context context;
	public MessageAdapter(Context context,String[] msg) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.msg=msg;
        this.context=context;
	}

	@Override
	public int getCount() {
		return msg.length;
	}

	@Override
	public Object getItem(int location) {
		return msg[location];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only a null convertView inflates a new one.
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_item_message, null);

		CustomTextView tv = (CustomTextView) vi.findViewById(R.id.txtMSG);
		tv.setText(getItem(position).toString());

        ImageView imgShareTextMsg=(ImageView)vi.findViewById(R.id.imgShareTextMsg);
        // The listener is replaced on every bind, so a recycled row shares the message of its
        // current position, not the one it first showed.
        imgShareTextMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing runs only if the write-permission check passes. The context must be a
                // MainActivity, or this cast throws ClassCastException on tap.
                if (PermissionUtils.isWritePermissionGiven((MainActivity) context)) {
                    ShareUtils.ShareGreetingTextMessage(context, getItem(position).toString());
                }
            }
        });

        Animation animation = AnimationUtils.loadAnimation(vi.getContext(), R.anim.popup_show);
        vi.startAnimation(animation);

		return vi;
	}
}
