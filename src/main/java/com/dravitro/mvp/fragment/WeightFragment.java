/*
 * Shows and edits a weight record (initial, target, current and difference values) in the header
 * of a RecyclerView whose rows are one trend entry per day. initView loads the saved record and
 * trend list from SharedPreferencesUtil, or starts empty, and then addHeader builds the header and
 * wires its fields. Edits to the initial or current field recompute today's trend entry and save
 * both the record and the list. Edits to the target or current field rewrite the difference field,
 * whose own watcher then saves that value. Tapping a row child deletes that entry, and the list,
 * the adapter and the stored copy are brought back in step after every change.
 */
package com.dravitro.mvp.fragment;

import android.app.Service;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.app.BaseFragment;
import com.dravitro.R;
import com.dravitro.adapter.WeightAdapter;
import com.dravitro.bean.WeightRecordBean;
import com.dravitro.bean.WeightTrendsBean;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class WeightFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Header input fields, found in addHeader and null until it has run.
     */
    private EditText initial_et;
    private EditText target_et;
    private EditText current_et;
    private EditText disparity_et;

    /**
     * Icons that enable, focus and open the keyboard for the matching field.
     */
    private ImageView initial_et_img;
    private ImageView target_et_img;
    private ImageView current_et_img;
    private ImageView disparity_et_img;
    private List<String> list;
    /**
     * The record shared by all four watchers; each successful parse writes one property and then
     * saves the whole record.
     */
    private WeightRecordBean weightRecordBean;
    /**
     * The same list instance is handed to the adapter and to SharedPreferencesUtil, and the
     * watchers change it in place before refreshing both.
     */
    private List<WeightTrendsBean> weightTrendsBeans;
    private WeightAdapter weightAdapter;
    @BindView(R.id.weight_recyler)
    RecyclerView weightRecyler;

    @Override
    protected int initContentView() {
        return R.layout.fragment_weight;
    }

    @Override
    protected String titleName() {
        return "体重记录";
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        mHeadView.setLeftIconVisibility(View.GONE);
        // With no saved record a fresh WeightRecordBean is used, so the header shows that bean's
        // default values.
        if (SharedPreferencesUtil.getWeightRecordBean() != null) {
            weightRecordBean = SharedPreferencesUtil.getWeightRecordBean();

        } else {
            weightRecordBean = new WeightRecordBean();
        }
        if (SharedPreferencesUtil.getWeightTrendsBeanList() != null) {
            weightTrendsBeans = SharedPreferencesUtil.getWeightTrendsBeanList();
        } else {
            weightTrendsBeans =  new ArrayList<>();
        }


        weightAdapter = new WeightAdapter();
        weightRecyler.setLayoutManager(new LinearLayoutManager(getContext()));
        weightRecyler.setAdapter(weightAdapter);
        // The adapter gets the list that the watchers later mutate; each change still calls
        // setNewData again to refresh the rows.
        weightAdapter.setNewData(weightTrendsBeans);
        weightAdapter.setOnItemChildClickListener(this);
        // Runs last because the header reads weightRecordBean and attaches itself to
        // weightAdapter, and both are set above.
        addHeader();
    }



    public void addHeader() {
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false
        // because the adapter adds the view as a header at the end of this method.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.weight_header, (ViewGroup) weightRecyler.getParent(), false);
        initial_et = headerView.findViewById(R.id.initial_et);
        initial_et_img = headerView.findViewById(R.id.initial_et_img);
        target_et = headerView.findViewById(R.id.target_et);
        target_et_img = headerView.findViewById(R.id.target_et_img);
        current_et = headerView.findViewById(R.id.current_et);
        current_et_img = headerView.findViewById(R.id.current_et_img);
        disparity_et = headerView.findViewById(R.id.disparity_et);
        disparity_et_img = headerView.findViewById(R.id.disparity_et_img);
        // The fields are filled before any watcher is attached, so these setText calls neither
        // save anything nor add a trend entry; appending "" turns the double into text, e.g. 70.5
        // becomes "70.5".
        initial_et.setText(weightRecordBean.getInitial() + "");
        target_et.setText(weightRecordBean.getTarget() + "");
        current_et.setText(weightRecordBean.getCurrent() + "");
        disparity_et.setText(weightRecordBean.getDisparity() + "");


        initial_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is skipped, so clearing it keeps the last stored initial value.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Double.valueOf parses the whole field; text that is not a number yet, such
                    // as "." alone, is left until the entry is complete.
                    try {
                        weightRecordBean.setInitial(Double.valueOf(editable.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    SharedPreferencesUtil.putWeightRecordBean(weightRecordBean);
                    WeightTrendsBean weightTrendsBean = new WeightTrendsBean();
                    // Trends holds the absolute gap between initial and current, rounded to two
                    // decimals, and type marks which side is larger. Example: initial 70.5 and
                    // current 68.254 give 2.254, then 225.4, rounded to 225, then 2.25 with type
                    // 1; if current is equal or larger, type is 2.
                    if (weightRecordBean.getInitial() - weightRecordBean.getCurrent() > 0) {
                        weightTrendsBean.setTrends(Math.round((weightRecordBean.getInitial() - weightRecordBean.getCurrent()) * 100) / 100d);
                        weightTrendsBean.setType(1);
                    } else {
                        weightTrendsBean.setType(2);
                        weightTrendsBean.setTrends(Math.round((weightRecordBean.getCurrent() - weightRecordBean.getInitial()) * 100) / 100d);
                    }
                    // The day string is the key for entries, so the list holds at most one entry
                    // per calendar day from these watchers.
                    weightTrendsBean.setTime(Tools.getDateString(System.currentTimeMillis(), "yyyy-MM-dd"));
                    weightTrendsBean.setCurrent(weightRecordBean.getCurrent());
                    if (weightTrendsBeans.size() == 0) {
                        weightTrendsBeans.add(weightTrendsBean);
                    } else {
                        // Update today's entry if present, otherwise append it once
                        for (int i = 0; i < weightTrendsBeans.size(); i++) {

                            // When nothing matches, the entry is appended at the last index; the
                            // loop then reaches that new element, whose time matches, so it saves,
                            // refreshes and returns through this branch.
                            if (weightTrendsBean.getTime().equals(weightTrendsBeans.get(i).getTime())) {
                                weightTrendsBeans.get(i).setCurrent(weightTrendsBean.getCurrent());
                                weightTrendsBeans.get(i).setTrends(weightTrendsBean.getTrends());
                                weightTrendsBeans.get(i).setType(weightTrendsBean.getType());
                                SharedPreferencesUtil.putWeightTrendsBeanList(weightTrendsBeans);
                                weightAdapter.setNewData(weightTrendsBeans);
                                return;
                            } else if (i == weightTrendsBeans.size() - 1) {
                                weightTrendsBeans.add(weightTrendsBean);
                            }
                        }
                    }
                    // Reached only when the list was empty, since every other path returns inside
                    // the loop.
                    weightAdapter.setNewData(weightTrendsBeans);
                    SharedPreferencesUtil.putWeightTrendsBeanList(weightTrendsBeans);
                }
            }
        });
        target_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        weightRecordBean.setTarget(Double.valueOf(editable.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    SharedPreferencesUtil.putWeightRecordBean(weightRecordBean);

                    // The difference is the absolute gap between target and current, e.g. target
                    // 60 and current 68.25 give 8.25. setText on the difference field fires its
                    // watcher, which stores the value in the record.
                    if (weightRecordBean.getTarget() - weightRecordBean.getCurrent() > 0) {
                        disparity_et.setText(Math.round((weightRecordBean.getTarget() - weightRecordBean.getCurrent()) * 100) / 100d + "");
                    } else {
                        disparity_et.setText(Math.round((weightRecordBean.getCurrent() - weightRecordBean.getTarget()) * 100) / 100d + "");
                    }
                }
            }
        });
        current_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {

                    try {
                        weightRecordBean.setCurrent(Double.valueOf(editable.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    SharedPreferencesUtil.putWeightRecordBean(weightRecordBean);
                    // The difference is recomputed here as well, so it follows changes to current
                    // as well as to target.
                    if (weightRecordBean.getTarget() - weightRecordBean.getCurrent() > 0) {
                        disparity_et.setText(Math.round((weightRecordBean.getTarget() - weightRecordBean.getCurrent()) * 100) / 100d + "");
                    } else {
                        disparity_et.setText(Math.round((weightRecordBean.getCurrent() - weightRecordBean.getTarget()) * 100) / 100d + "");
                    }
                    // Builds today's trend entry the same way as the initial-field watcher, now
                    // using the new current value.
                    WeightTrendsBean weightTrendsBean = new WeightTrendsBean();
                    if (weightRecordBean.getInitial() - weightRecordBean.getCurrent() > 0) {
                        weightTrendsBean.setType(1);
                        weightTrendsBean.setTrends(Math.round((weightRecordBean.getInitial() - weightRecordBean.getCurrent()) * 100) / 100d);
                    } else {
                        weightTrendsBean.setType(2);
                        weightTrendsBean.setTrends(Math.round((weightRecordBean.getCurrent() - weightRecordBean.getInitial()) * 100) / 100d);
                    }
                    weightTrendsBean.setTime(Tools.getDateString(System.currentTimeMillis(), "yyyy-MM-dd"));
                    weightTrendsBean.setCurrent(weightRecordBean.getCurrent());
                    // Same update-or-append sequence as the initial-field watcher: a matching day
                    // is overwritten and saved, and an appended entry ends up matched on the next
                    // pass.
                    if (weightTrendsBeans.size() == 0) {
                        weightTrendsBeans.add(weightTrendsBean);
                    } else {
                        // Update today's entry if present, otherwise append it once
                        for (int i = 0; i < weightTrendsBeans.size(); i++) {

                            if (weightTrendsBean.getTime().equals(weightTrendsBeans.get(i).getTime())) {
                                weightTrendsBeans.get(i).setCurrent(weightTrendsBean.getCurrent());
                                weightTrendsBeans.get(i).setTrends(weightTrendsBean.getTrends());
                                weightTrendsBeans.get(i).setType(weightTrendsBean.getType());
                                SharedPreferencesUtil.putWeightTrendsBeanList(weightTrendsBeans);
                                weightAdapter.setNewData(weightTrendsBeans);
                                return;
                            } else if (i == weightTrendsBeans.size() - 1) {
                                weightTrendsBeans.add(weightTrendsBean);
                            }
                        }
                    }
                    weightAdapter.setNewData(weightTrendsBeans);
                    SharedPreferencesUtil.putWeightTrendsBeanList(weightTrendsBeans);
                }
            }
        });
        disparity_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only stores the value; no other field or trend entry is derived from it.
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        weightRecordBean.setDisparity(Double.valueOf(editable.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    SharedPreferencesUtil.putWeightRecordBean(weightRecordBean);
                }
            }
        });


        // Each icon enables its field, moves focus to it and toggles the soft keyboard so the
        // value can be typed straight away.
        initial_et_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initial_et.setEnabled(true);
                initial_et.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        target_et_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target_et.setEnabled(true);
                target_et.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        current_et_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current_et.setEnabled(true);
                current_et.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        disparity_et_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disparity_et.setEnabled(true);
                disparity_et.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Added only after every field and listener is wired, so the header is complete when it is
        // shown.
        weightAdapter.addHeaderView(headerView);
    }

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The empty check stops get(position) from being called on an empty list; after removal,
        // the adapter and the stored list are both refreshed with the shortened list.
        if (weightTrendsBeans.size()>0) {
            weightTrendsBeans.remove(weightTrendsBeans.get(position));
            weightAdapter.setNewData(weightTrendsBeans);
            SharedPreferencesUtil.putWeightTrendsBeanList(weightTrendsBeans);
        }
    }
}
