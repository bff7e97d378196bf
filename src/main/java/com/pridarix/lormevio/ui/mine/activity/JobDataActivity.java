/*
 * Lets the user pick a job from a two-level list read from the job.json asset. init parses the
 * asset with Gson and picks the starting category and job from the name passed in the intent. It
 * fills the left list with categories and the right list with that category's jobs. Tapping a
 * category swaps the right list; tapping a job returns its name under the "job" extra with result
 * code 203 and closes the screen.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lib.network.bean.LormevioJobModel;

import profile.adapters.JobCategoryAdapter;
import profile.adapters.JobListAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JobDataActivity extends BaseCustomActivity{
  @BindView(R.id.position_view)
  public View positionView;
  @BindView(R.id.lv_name)
  public ListView lv_name;
  private List<String> subJobs;
  @BindView(R.id.lv_name_two)
  public ListView lv_name_two;
  private Context context;
  private List<LormevioJobModel.Job> jobList;
  private JobCategoryAdapter firstLevelAdapter;
  private JobListAdapter secondLevelAdapter;
  /**
   * Category row shown as selected; starts at the first category.
   */
  private int firstSelected = 0;
  /**
   * Job row shown as selected; -1 matches no row, so nothing is highlighted until the passed name
   * is found.
   */
  private int secondSelected = -1;
  private String currentJobName;
  /**
   * Result code sent back with the chosen job, instead of RESULT_OK.
   */
  public static int jobResultCode = 203;
  @Override
  public void initListener() {

  }

  @Override
  public void initData() {

  }

  private void initToolbar() {
    setCenterText(R.string.choose_a_career);
    setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClick);
  }
  private void onBackClick(View view) {
    finish();
  }
  @Override
  public void initView() {
    // Name of the job the caller already holds, used to preselect that job.
    currentJobName = getIntent().getStringExtra("name");
    context = this;
    initToolbar();
    init();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_job_data;
  }

  public void init() {
    jobList = new ArrayList<>();
    subJobs = new ArrayList<>();
    getSharedPreferences("job", Context.MODE_PRIVATE);
    String jobJson = readAssetFile(context, "job.json");
    // Gson returns null for empty text, so a missing or unreadable asset leaves both lists without
    // adapters.
    LormevioJobModel jobModel = fromJson(jobJson, LormevioJobModel.class);
    if (jobModel != null) {
      jobList = jobModel.getJobList();
      // A null or empty name, or the "to be perfected" placeholder, opens the first category with
      // no job selected.
      if (currentJobName == null || "".equals(currentJobName) || getString(R.string.to_be_perfected).equals(currentJobName)) {
        subJobs = jobList.get(firstSelected).getChildList();
      }else {
        // The loop has no break, so if the name appears under several categories the last one
        // wins; with matches in categories 1 and 4, firstSelected ends as 4.
        for (int i = 0; i < jobList.size(); i++) {
          if (jobList.get(i).getChildList().contains(currentJobName)) {
            firstSelected = i;
            subJobs = jobList.get(i).getChildList();
            secondSelected = subJobs.indexOf(currentJobName);
          }
        }
      }
      if (jobList != null && jobList.size() > 0) {
        firstLevelAdapter = new JobCategoryAdapter(context, jobList);
        firstLevelAdapter.setSelectedPosition(this.firstSelected);
        lv_name.setAdapter(firstLevelAdapter);
      }


      if (subJobs != null && subJobs.size() > 0) {
        secondLevelAdapter = new JobListAdapter(context, subJobs);
        secondLevelAdapter.setSelectedPosition(secondSelected);
        lv_name_two.setAdapter(secondLevelAdapter);
      }
    }
    lv_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the category highlight is updated here; the new job adapter gets no selected
        // position.
        firstSelected = position;
        if (firstLevelAdapter != null) {
          firstLevelAdapter.setSelectedPosition(position);
          firstLevelAdapter.notifyDataSetChanged();
        }
        subJobs = jobList.get(position).getChildList();
        if (subJobs != null && subJobs.size() > 0) {
          secondLevelAdapter = new JobListAdapter(context, subJobs);
          lv_name_two.setAdapter(secondLevelAdapter);
        } else {
          secondLevelAdapter = null;
          lv_name_two.setAdapter(null);
        }
      }
    });
    lv_name_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        secondSelected = position;
        if (secondLevelAdapter != null) {
          secondLevelAdapter.setSelectedPosition(position);
          secondLevelAdapter.notifyDataSetChanged();
        }
        // The caller reads the job name from the "job" extra, together with jobResultCode.
        Intent intent = new Intent();
        intent.putExtra("job", subJobs.get(position));
        setResult(jobResultCode, intent);
        finish();
      }
    });
  }

  /**
   * Each line is trimmed and joined with no separator, giving one line of JSON. An IOException
   * keeps whatever was read so far, which may be empty.
   */
  public String readAssetFile(Context context, String fileName) {
    StringBuilder sb = new StringBuilder();
    String line;
    BufferedReader reader = null;
    AssetManager assets = context.getAssets();
    try {
      reader = new BufferedReader(new InputStreamReader(assets.open(fileName), "utf-8"));
      while ((line = reader.readLine()) != null) {
        sb.append(line.trim());
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return sb.toString();
  }
  /**
   * Wraps a new Gson instance; T is inferred from the assignment at the call site.
   */
  public static <T> T fromJson(String json,Type classOfT) {
    Gson gson = new Gson();
    return gson.fromJson(json,classOfT);
  }

}
