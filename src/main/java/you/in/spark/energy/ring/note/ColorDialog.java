/*
 * A dialog for picking a color on four tabbed child pages, which shows the starting color on one
 * button and the current pick on the other, and saves the pick through the EBProvider content
 * provider. newInstance packs a row id, the starting color and two flags into the arguments, and
 * onCreateView reads them back. Child pages report each pick through colorChanged, which stores it
 * and tints newButton. Pressing newButton writes the color to one of two tables, records it in a
 * 20-row history table if it is not already there, and then dismisses.
 */
package you.in.spark.energy.ring.note;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.colorgrid.ui.ColorChangeListener;

public class ColorDialog extends DialogFragment implements ColorChangeListener{

    /**
     * A selectedColor of 0 means no pick yet, and the save handler then falls back to
     * initialColor, so a pick whose int value is 0 is treated the same way.
     */
    public int colorId,initialColor,selectedColor;
    public boolean fromHistory,isInsert;
    public Button newButton;

    /**
     * The four values travel in the arguments Bundle, which Android restores when it recreates the
     * fragment; selectedColor is not in the Bundle and starts at 0.
     */
    public static ColorDialog newInstance(int rowId, int color,boolean fromHistory,boolean isInsert){
        ColorDialog it=new ColorDialog();
        it.selectedColor=0;
        Bundle args=new Bundle();
        args.putInt("id",rowId);
        args.putInt("n,mk",color);
        args.putBoolean("lkj2@",fromHistory);
        args.putBoolean("mn4",isInsert);
        it.setArguments(args);
        return it;
    }

    //To set color which is changed by user on another fragment
    @Override
    public void colorChanged(int color){
        // This relies on newButton already being set, so it must only run after onCreateView;
        // child pages get this dialog only from the adapter that onCreateView installs.
        selectedColor=color;
        newButton.setBackgroundColor(color);
    }

    //To update some UI on activity when dialog dismissed
    @Override
    public void dismiss(){
        // Each call to this method, from either button, closes the dialog first and then sends the
        // broadcast with extra value 5, so a receiver can refresh after the close.
        super.dismiss();
        Intent intent=new Intent("25klj");
        intent.putExtra("0jcxvokj",5);
        getContext().sendBroadcast(intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content view is set, which the
        // DialogFragment does after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These keys must match the ones newInstance writes; a missing key reads back as 0 or
        // false.
        colorId=getArguments().getInt("id");
        initialColor=getArguments().getInt("n,mk");
        fromHistory=getArguments().getBoolean("lkj2@");
        isInsert=getArguments().getBoolean("mn4");

        View view=inflater.inflate(R.layout.color_dialog,container,false);

        final StaticViewPager colorPager=view.findViewById(R.id.colorPager);
        Button oldButton=view.findViewById(R.id.oldButton);
        oldButton.setTypeface(EBSettings.robotoRegular);
        // Both buttons start with the initial color; only newButton changes as picks arrive.
        oldButton.setBackgroundColor(initialColor);
        oldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old color button closes the dialog without writing anything.
                dismiss();
            }
        });
        newButton=view.findViewById(R.id.newButton);
        newButton.setBackgroundColor(initialColor);
        newButton.setTypeface(EBSettings.robotoRegular);
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues values=new ContentValues();
                int realColor;
                // Example: opened with initialColor red and no pick made, selectedColor stays 0,
                // so red is the color that gets saved.
                if(selectedColor==0){
                    realColor=initialColor;
                }else{
                    realColor=selectedColor;
                }
                values.put("oicv",realColor);
                Uri uri;
                // fromHistory chooses which of the two tables receives the color.
                if(!fromHistory){
                    uri = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl");
                }else{
                    uri = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234");
                }
                // When updating, the row is matched by colorId. When inserting, colorId is not
                // used and the provider creates a new row.
                if(!isInsert){
                    getContext().getContentResolver().update(uri,values,"_id=?",new String[]{String.valueOf(colorId)});
                }else{
                    getContext().getContentResolver().insert(uri,values);
                }
                // The listener is registered before notifyChange, so it is already in place when
                // the grid adds the new child. It removes itself after the first added child, so
                // later additions do not scroll.
                if(fromHistory || isInsert){
                    /*Scroll to the bottom once the grid view gets its new child*/
                    GradientFragment.expandedGridView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            EBSettings.scroller.fullScroll(View.FOCUS_DOWN);
                            GradientFragment.expandedGridView.setOnHierarchyChangeListener(null);
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {

                        }
                    });
                }
                // notifyChange makes observers of this URI reload, and that reload is what adds
                // the child the listener above waits for.
                getContext().getContentResolver().notifyChange(uri,null);
                ContentValues historyValues=new ContentValues();
                historyValues.put("oicv",realColor);
                // The history only keeps distinct colors. If any row already holds realColor,
                // nothing is written and the cursor is just closed.
                Cursor matchCursor=getContext().getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/KKujf"),null,"oicv=?",new String[]{String.valueOf(realColor)},null);
                if(matchCursor.getCount()==0){
                    matchCursor.close();
                    Cursor historyCursor=getContext().getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/KKujf"),null,null,null,null);
                    // If the table is empty, moveToFirst fails and nothing is recorded or stored
                    // for EBSettings.lastColorNumber.
                    if(historyCursor.moveToFirst()){
                        // Below 20 rows, new rows are appended. Once 20 exist, rows are
                        // overwritten in a cycle and _id is always lastColorNumber+1 after the step.
                        // For example, 18 becomes 19 and writes _id 20; then 19 wraps to 0 and
                        // writes _id 1.
                        if(historyCursor.getCount()<20){
                            EBSettings.lastColorNumber++;
                            getContext().getContentResolver().insert(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/KKujf"),historyValues);
                        }else{
                            if(EBSettings.lastColorNumber==19){
                                EBSettings.lastColorNumber=0;
                                getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/KKujf"),historyValues,"_id=?",new String[]{"1"});
                            }else{
                                EBSettings.lastColorNumber=EBSettings.lastColorNumber+1;
                                getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/KKujf"),historyValues,"_id=?",new String[]{String.valueOf(EBSettings.lastColorNumber+1)});
                            }
                        }
                        // The updated index is written back so the stored value matches
                        // EBSettings.lastColorNumber.
                        ContentValues lastColorValues=new ContentValues();
                        lastColorValues.put("pzuuurr",EBSettings.lastColorNumber);
                        getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj"),lastColorValues,"mnzxxxx=?",new String[]{"ij23"});
                    }
                    historyCursor.close();
                }else{
                    matchCursor.close();
                }
                // The close happens after all writes have been issued, so the broadcast from
                // dismiss follows the data changes.
                dismiss();
            }
        });
        TabLayout colorTabLayout=view.findViewById(R.id.dialogTabLayout);

        //Setting selected and unselected tab colors
        colorTabLayout.setTabTextColors(ContextCompat.getColor(getContext(),android.R.color.darker_gray),ContextCompat.getColor(getContext(),R.color.midnight_blue));

        //Adding tabs
        colorTabLayout.addTab(colorTabLayout.newTab().setCustomView(R.layout.hsv_tab));
        // The tab order (HSV, RGB, hex, history) must match the positions in
        // ColorPagerAdapter.getItem. Adding a tab means updating getItem and getCount too.
        colorTabLayout.addTab(colorTabLayout.newTab().setCustomView(R.layout.rgb_tab));
        colorTabLayout.addTab(colorTabLayout.newTab().setCustomView(R.layout.hex_tab));
        colorTabLayout.addTab(colorTabLayout.newTab().setCustomView(R.layout.color_history_tab));

        ColorPagerAdapter colorPagerAdapter=new ColorPagerAdapter(getChildFragmentManager());
        colorPager.setAdapter(colorPagerAdapter);

        // Only tab selections move the pager; the pager's position follows the tab index.
        colorTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                colorPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so each
     * page receives selectedColor and initialColor as they were when it was created.
     */
    public class ColorPagerAdapter extends FragmentPagerAdapter {
        public ColorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return HSVColor.newInstance(selectedColor,initialColor,ColorDialog.this);
                case 1:
                    return RGBColor.newInstance(selectedColor,initialColor,ColorDialog.this);
                case 2:
                    return HEXColor.newInstance(selectedColor,initialColor,ColorDialog.this);
                case 3:
                    return HistoryColor.newInstance(ColorDialog.this);
            }
            // Not reached for valid positions, because getCount limits positions to 0–3.
            return null;
        }

        @Override
        public int getCount() {
            //Count of tabs
            return 4;
        }
    }
}
