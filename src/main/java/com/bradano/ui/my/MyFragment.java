/*
 * Builds the "my" page: rows that navigate to the sheet list, daily test and store destinations,
 * and three switches that read and write the ordering, night-mode and picture-mode flags kept in
 * App500. The switches are first set from the stored flags and only then get listeners, so those
 * initial setChecked calls trigger nothing. Changing the order or night mode ends in reStart,
 * which relaunches the host activity so that the new setting applies from a fresh start. The order
 * change is also guarded by a confirm dialog and resets the saved list position and offset to 0.
 * The options menu replaces any existing items and shows the current exam type.
 */
package com.bradano.ui.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bradano.App500;
import com.bradano.MyVm;
import com.bradano.R;
import com.bradano.databinding.FragmentMyBinding;

public class MyFragment extends Fragment {

    private FragmentMyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The binding is inflated without the container, and its root is what onCreateView
        // returns.
        binding = FragmentMyBinding.inflate(getLayoutInflater());
        // The controller is looked up through the activity's nav host view, so the activity's
        // layout must already be set when this fragment creates its view.
        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);

        // MyVm receives the same controller that the click listeners below use.
        MyVm vm = new MyVm(navController);

        binding.setVm(vm);

//        获取控件
        LinearLayout mySheets = binding.mySheets;
        LinearLayout testPerday = binding.testPerday;
        LinearLayout store = binding.store;
        Switch SwitchOrder = binding.switch1;
        Switch SwitchNight = binding.switch2;
        Switch SwitchPicModule = binding.switch3;


        mySheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.navigation_sheetList);
            }
        });

        testPerday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.navigation_testPerDay);
            }
        });

//        初始化Switch
        if (App500.isDisOrder()) {
            SwitchOrder.setChecked(true);
        } else {
            SwitchOrder.setChecked(false);
        }
        if (App500.isNightModeEnabled()) {
            SwitchNight.setChecked(true);
        } else {
            SwitchNight.setChecked(false);
        }
        if (App500.isPicMode()) {
            SwitchPicModule.setChecked(true);
        } else {
            SwitchPicModule.setChecked(false);
        }

        // Example: the order is stored as false and the user turns the switch on, so b is true and
        // differs from the stored value, and the dialog opens. Whichever button is pressed,
        // onDismiss then sets the switch to the stored flag.
        SwitchOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Set back to the stored order below, which asks nothing.
                if (b == App500.isDisOrder()) return;
                new AlertDialog.Builder(getActivity()).setTitle("单词将会重头排序ＹＯ")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming stores the new choice before the dialog closes, so
                                // the dismiss handler that runs afterwards finds the switch
                                // already matching and changes nothing.
                                if (b) {
                                    App500.setDisOrder(true);
                                } else {
                                    App500.setDisOrder(false);
                                }
                                // Position and offset are zeroed because the old saved place
                                // belongs to the previous ordering, so the list restarts from the
                                // top.
                                App500.setLastPositon(0);
                                App500.setLastOffset(0);
                                reStart();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cancelled or dismissed: the switch shows the stored order again.
                        compoundButton.setChecked(App500.isDisOrder());
                    }
                }).create().show();
            }
        });
        SwitchPicModule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Picture mode only stores the flag and does no restart, so screens already shown
                // keep their current mode until they are rebuilt.
                if (b) {
                    App500.setPicMode(true);
                } else {
                    App500.setPicMode(false);
                }
            }
        });
        SwitchNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The flag is stored before the restart so that the recreated activity reads the
                // new value, and setDefaultNightMode applies the mode app-wide.
                if (b) {
                    App500.setNightModeEnabled(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    App500.setNightModeEnabled(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                reStart();
            }
        });
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.navigation_store);
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops menu items added by the activity or other fragments, leaving only
        // this screen's menu.
        menu.clear();
        inflater.inflate(R.menu.my, menu);
        // The exam_type item's title is read from App500 each time the menu is built.
        menu.findItem(R.id.exam_type).setTitle(App500.getmExamType());

    }

    /**
     * Relaunches the current activity with its own intent; the no-animation flag together with
     * overridePendingTransition(0, 0) suppresses the closing and opening transitions, so the
     * restart looks like an in-place refresh.
     */
    public void reStart() {
        Intent intent = getActivity().getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

}
