/*
 * Lets a tester choose among flavor configurations read from the app's "flavors" asset folder.
 * Each asset is parsed with Gson into a Flavor, sorted by INDEX and shown in a single-choice list
 * with the current flavor checked. Tapping an entry stores its file name as "currentFlavor" in
 * default shared preferences and closes the dialog. Creating the dialog marks the user as a
 * tester, and the reset button, after confirmation, clears stored settings, keeps that tester flag
 * and flags the next launch as the first.
 */
package com.lanvodex.ibdapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.RuntimeBuildConfig;
import com.google.gson.Gson;
import com.lanvodex.ibdapp.databinding.FragmentSelectFlavorListBinding;
import com.lanvodex.ibdapp.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectFlavorDialog extends DialogFragment {

    public static SelectFlavorDialog newInstance() {

        return new SelectFlavorDialog();
    }

    private FragmentSelectFlavorListBinding binding;

    /**
     * Filled in onViewCreated; findSelectedIndex and the item click listener both index into it,
     * so it must be set before either runs.
     */
    List<Flavor> flavorList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "isTester" flag is written on every creation, recreations included, and nothing here
        // sets it back to false.
        setUserAsTester();
    }

    private void setUserAsTester() {

        if (getActivity() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            prefs.edit().putBoolean("isTester", true).apply();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the title bar; Android accepts requestWindowFeature only before the dialog's
        // content is set, so this call must stay here ahead of onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    @Override
       public void onActivityCreated(Bundle arg0) {
           super.onActivityCreated(arg0);
           Window window = getDialog().getWindow();
           if (window != null) {
               WindowManager.LayoutParams params = window.getAttributes();
               // A transparent window background lets the layout's own background show, while the
               // width fills the screen and the height wraps the list.
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

           }
       }
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applies the same size again on every start, once the dialog's window exists.
            dialog.getWindow().setLayout(width, height);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attaching because DialogFragment places the root view in the dialog
        // itself.
        binding = FragmentSelectFlavorListBinding.inflate(inflater, container, false);
        setCancelable(true);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flavorList = listAssetFiles("flavors");

        // Sorts by ascending INDEX, and ties return 0; Collections.sort is stable, so equal
        // indexes keep the asset listing order. Indexes 3, 1, 2 become 1, 2, 3.
        Comparator<Flavor> comparator = new Comparator<Flavor>() {
            @Override
            public int compare(Flavor s1, Flavor s2) {
                if (s2.getINDEX() < s1.getINDEX()) {
                    return 1;
                }
                if (s1.getINDEX() < s2.getINDEX()) {
                    return -1;
                }
                return 0;
            }
        };
        Collections.sort(flavorList, comparator);

        if (getContext() != null)
            binding.list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.check_selected_list_view, R.id.check_list_item_dialog, flavorList));

        // Single-choice mode makes each setItemChecked call clear the previous check.
        binding.list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Falls back to position 0 when no flavor matches, so the first sorted entry is checked.
        int selectedIndex = findSelectedIndex();
        binding.list.setItemChecked(selectedIndex, true);
        if (getActivity() != null) {
            binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Flavor flavor = flavorList.get(position);
                    binding.list.setItemChecked(position, true);

                    SharedPreferences prefs =
                            PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                    // The stored value is the asset file name set in listAssetFiles, and apply
                    // writes it to disk asynchronously before the dialog closes.
                    prefs.edit().putString("currentFlavor", flavor.getPath()).apply();

                    dismiss();
                }
            });
        }

        binding.resetAllSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getActivity()).setTitle("Reset All Settings")
                        .setMessage("This will reselt all settings to default except Environment setting. Are you sure?").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //Clear Prefs
                                PreferenceUtil.clear(MyApplication.getGlobalMyApp());

                                // Keep the tester flag in default prefs
                                Context context = getActivity().getApplicationContext();
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                prefs.edit().putBoolean("isTester", true).apply();

                                // Mark the next launch as the first one
                                SharedPreferences pref = context.getSharedPreferences(getString(R.string.first_launch), 0); // 0 - for private mode
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putBoolean(getString(R.string.is_first_time), true);
                                editor.apply();
                            }
                        }).setNegativeButton("Cancel", null).show();
            }
        });
    }

    /**
     * Compares each Flavor's path with the current flavor path in sorted order; if the third entry
     * matches it returns 2, and with no activity or no match it returns 0.
     */
    private int findSelectedIndex() {
        if (getActivity() != null) {

            String currentFlavorPath = RuntimeBuildConfig.getCurrentFlavorpath(getActivity().getApplicationContext());
            for (int i = 0; i < flavorList.size(); i++) {
                if (flavorList.get(i).getPath().equals(currentFlavorPath)) {
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * The local list shadows the field, and the caller assigns the result. Each listed name goes
     * on its own, without the folder prefix, to loadJSONFromAsset and then becomes the Flavor's
     * path. An empty folder yields an empty list, and any exception ends the loop and returns the
     * flavors parsed so far.
     */
    private List<Flavor> listAssetFiles(String path) {

        List<Flavor> flavorList = new ArrayList<>();
        if (getActivity() != null) {
            try {
                String[] files = getActivity().getAssets().list(path);
                if (files.length > 0) {
                    for (String file : files) {
                        String json = RuntimeBuildConfig.loadJSONFromAsset(getContext(), file);
                        Flavor obj = new Gson().fromJson(json, Flavor.class);
                        obj.setPath(file);
                        flavorList.add(obj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flavorList;
    }
}
