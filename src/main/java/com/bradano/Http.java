/*
 * Talks to the app's server at App500.getServer() through a shared OkHttp client, always on a new
 * background thread so callers never block and never get a result back. Each server call posts a
 * form with c and v command fields plus a random nonce, a millisecond timestamp and a signature
 * built from them and App500.getKey() by Util.MD5. WordUpdate pages through words changed since a
 * modify time and merges them into the LitePal database. RootUpdate does the same for roots in one
 * request. Both record through App500 whether a sync must resume and from which time, and read
 * that back on the next call. AppUpdate compares version codes and queues a download, and report
 * posts feedback without reading the reply.
 */
package com.bradano;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bradano.model.Root;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.litepal.LitePal;

public class Http {


    static Random random = new Random();
    /**
     * One client serves every sync and report call; the hour-long connect and read timeouts let a
     * large page of words finish instead of timing out, and failed connections are retried.
     */
    static OkHttpClient okHttp = new OkHttpClient.Builder()
            .connectTimeout(3600,TimeUnit.SECONDS)
            .readTimeout(3600,TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    long id;
    /**
     * Start-of-epoch fallback, sent when no local row has a modify time yet.
     */
    String wordModifyTime = "1970-01-01 00:00:00";
    String rootModifyTime = "1970-01-01 00:00:00";
    /**
     * Shared between the paging loop and its finally block, so the last page's answer is what gets
     * saved as the resume flag.
     */
    boolean hasmore = false;
    int page = 1;
    /**
     * Page size, sent as Nums with every word request.
     */
    int nums = 3000;

    /**
     * Fire-and-forget: the reply is never read, and failures end up only in the log.
     */
    public static void report(String msgJson) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fresh nonce and timestamp on every call make each signature differ even
                    // when the message is the same.
                    long nonce = random.nextLong();
                    long timestamp = (new Date()).getTime();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("c", "report")
                            .add("v", "feedback")
                            .add("r", String.valueOf(nonce))
                            .add("t", String.valueOf(timestamp))
                            .add("sign", Util.MD5(String.valueOf(timestamp), nonce, App500.getKey()))
                            .add("msg", msgJson)
                            .build();
                    Request request = new Request.Builder().url(App500.getServer() + "/main.php").post(requestBody).build();
                    Response response = okHttp.newCall(request).execute();
                    // Closing releases the connection even though the body was never read.
                    response.close();
               } catch (Exception e) {
                    Log.e("ssss", Log.getStackTraceString(e));
                }

            }
        }).start();
    }

    /**
     * The start time is the saved last sync time when an earlier run stopped with pages left,
     * otherwise the newest modifyTime already stored locally.
     */
    public void WordUpdate() {
        if(App500.isWord_Reget()){
            wordModifyTime = App500.getWord_Last_Sync();
            Log.d("ssssWord","BreakPoint");
        }else{
            // The string maximum is also the latest time, because the zero-padded "yyyy-MM-dd
            // HH:mm:ss" form sorts the same way as time.
            wordModifyTime = LitePal.max(Word.class, "modifyTime", String.class);
            if (TextUtils.isEmpty(wordModifyTime))
                wordModifyTime = "1970-01-01 00:00:00";

            Log.d("ssssWord","NomalUpdate:"+wordModifyTime);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                        int lastPage;
                        do {
                            // page is only incremented after a good page that reports more, so
                            // comparing it with lastPage shows progress: page 2 succeeding with
                            // hasmore 1 gives page 3 > 2 and another pass, while a non-200 leaves
                            // page at 2 and stops.
                            lastPage = page;
                            long nonce = random.nextLong();
                            long timestamp = (new Date()).getTime();
                            RequestBody requestBody = new FormBody.Builder()
                                    .add("modifyTime", wordModifyTime)
                                    .add("Page", String.valueOf(page))
                                    .add("Nums", String.valueOf(nums))
                                    .add("c", "update")
                                    .add("v", "word")
                                    .add("r", String.valueOf(nonce))
                                    .add("t", String.valueOf(timestamp))
                                    .add("sign", Util.MD5(String.valueOf(timestamp), nonce, App500.getKey()))
                                    .build();
                            Request request = new Request.Builder()
                                    .addHeader("Connection", "keep-alive")
                                    .url(App500.getServer() + "/main.php").post(requestBody).build();
                            Response response = okHttp.newCall(request).execute();
                            // A non-200 reply skips parsing but still reaches the close below.
                            if (response.code() == 200) {
                                String responseBody = response.body().string();
                                Log.d("ssssPage",String.valueOf(page));
                                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                                if (jsonObject != null && jsonObject.getBoolean("result")) {
                                    // The word list comes back as a JSON array string, and "[]"
                                    // means nothing changed since wordModifyTime.
                                    String result = jsonObject.getJSONObject("data").getString("word");
                                    //服务器上没有新的数据需要更新
                                    if(!result.equals("[]")){
                                        List<Word> list = JSONObject.parseArray(result, Word.class);
                                        String wordDelete = "";
                                        // quotes inside a word are doubled so the SQL literal stays intact
                                        for(int i = 0;i<list.size();i++) {
                                            wordDelete += "'"+String.valueOf(list.get(i).word).replace("'", "''")+"',";
                                            // The server's copy carries none of the learner's own marks, so they are kept
                                            Word old = WordLab.getInstance().getWord(list.get(i).word);
                                            // Local rows are matched by the word text through
                                            // WordLab, and a word seen for the first time keeps
                                            // the server's defaults.
                                            if (old != null) {
                                                list.get(i).isStar = old.isStar;
                                                list.get(i).isTrashed = old.isTrashed;
                                                list.get(i).firstTime = old.firstTime;
                                                list.get(i).lastTime = old.lastTime;
                                                list.get(i).mSheets = old.mSheets;
                                            }
                                        }
                                        // Trimming the trailing comma turns "'cat','it''s'," into
                                        // "'cat','it''s'"; deleting those rows before saveAll
                                        // makes each downloaded word replace its local row instead
                                        // of adding a duplicate.
                                        LitePal.deleteAll(Word.class,String.format("word in (%s)",wordDelete.substring(0, wordDelete.length() - 1)));
                                        LitePal.saveAll(list);
                                    }else{
                                        Log.d("ssssWord","没有要更新的了");
                                    }
                                    // Only a hasmore value of 1 counts as more pages to fetch.
                                    hasmore = jsonObject.getJSONObject("data").getInteger("hasmore")==1;
                                    // Saved after every page with the unchanged start time, so a
                                    // run that dies later resumes from that time; the page number
                                    // is not saved, so a resumed run starts again at page 1.
                                    App500.setRegetWord(hasmore,wordModifyTime);
                                    if(hasmore)
                                        page++;
                                }
                            }
                            // Each page's response is closed before the next request goes out.
                            response.close();

                            // A page that fails leaves page as it was, and ends the loop.
                        } while (hasmore && page > lastPage);

                } catch (Exception e) {
                    System.out.println("============分割线=============\n ");
                    e.printStackTrace();
                } finally {
                    Log.d("ssss", "WORD更新完毕");
                    // Runs even after an exception, so a sync cut short while hasmore was true is
                    // resumed on the next WordUpdate.
                    App500.setRegetWord(hasmore,wordModifyTime);
                }
            }
        }).start();

    }
    /**
     * Same start-time choice as WordUpdate, but all changed roots come back in a single request
     * with no paging.
     */
    public void RootUpdate() {
        if(App500.isRoot_Reget()){
            rootModifyTime = App500.getRoot_Last_Sync();
            Log.d("ssssRoot","BreakPoint");
        }else{
            rootModifyTime = LitePal.max(Root.class, "modifyTime", String.class);
            if (TextUtils.isEmpty(rootModifyTime))
                rootModifyTime = "1970-01-01 00:00:00";

            Log.d("ssssRoot","NomalUpdate:"+rootModifyTime);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long nonce = random.nextLong();
                    long timestamp = (new Date()).getTime();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("modifyTime", rootModifyTime)
                            .add("c", "update")
                            .add("v", "root")
                            .add("r", String.valueOf(nonce))
                            .add("t", String.valueOf(timestamp))
                            .add("sign", Util.MD5(String.valueOf(timestamp), nonce, App500.getKey()))
                            .build();
                    Request request = new Request.Builder().url(App500.getServer() + "/main.php").post(requestBody).build();
                    Response response = okHttp.newCall(request).execute();
                    if (response.code() == 200) {
                        String responseBody = response.body().string();
                        JSONObject jsonObject = JSONObject.parseObject(responseBody);
                        if (jsonObject != null && jsonObject.getBoolean("result")) {
                            String result = jsonObject.getJSONObject("data").getString("root");
                            //服务器上没有新的数据需要更新
                          if(!result.equals("[]")){
                              List<Root> list = JSONObject.parseArray(result, Root.class);
                              for(int i = 0 ;i<list.size();i++){
                                  // Updates the row whose root column matches, or inserts a new
                                  // one, so roots are never duplicated.
                                  list.get(i).saveOrUpdate("root = ?", list.get(i).root);
                                  // Marks a resume at the same start time while saving, so if the
                                  // process ends partway through the list the next call fetches
                                  // the same changes again.
                                  App500.setRegetRoot(true,rootModifyTime);
                              }
                          }else{
                              Log.d("ssssRoot","没有要更新的了");
                          }
                        }
                    }
                    response.close();

                } catch (Exception e) {
                  Log.d("ssssRoot",Log.getStackTraceString(e));
                } finally {
                    Log.d("ssss", "ROOT更新完毕");
                    // Always clears the resume flag, even after an exception; the true set during
                    // saving survives only if the process ends before this runs.
                    App500.setRegetRoot(false,rootModifyTime);
                }
            }
        }).start();

    }

    /**
     * The Activity is used only to show Toasts on its UI thread.
     */
    public static void AppUpdate(Activity mainActivity) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The installed versionCode, compared below with the server's number.
                    int localVersion = App500.getContext().getPackageManager().getPackageInfo(App500.getContext().getPackageName(), 0).versionCode;
                    // A separate client with OkHttp's default timeouts, not the shared one with
                    // long timeouts.
                    OkHttpClient httpClient = new OkHttpClient();
                    RequestBody requestBody = new FormBody.Builder()
                            .build();
                    // An empty form is posted; only the version and url fields of the reply are
                    // used.
                    Request request = new Request.Builder().url(App500.getServer() + "/version.php").post(requestBody).build();
                    Response response = httpClient.newCall(request).execute();
                    JSONObject res = JSONObject.parseObject(response.body().string());
                    int version = res.getInteger("version");
                    String href = res.getString("url");
                    // Only a strictly higher server version starts a download, so an equal version
                    // reports already up to date.
                    if (version > localVersion) {
                        Log.d("ssss", "updateing");
                        // Toasts must be shown on the UI thread, and this code runs on a
                        // background thread.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(App500.getContext(), "正在下载新版本...", Toast.LENGTH_LONG).show();
                            }
                        });
                        DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(href));
                        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        downloadRequest.setTitle("新版本下载");
                        downloadRequest.setDescription("快速记单词正在下载...");
                        // The file is saved as "500j" in the app's external Downloads folder, and
                        // the notification stays visible after it completes.
                        downloadRequest.setDestinationInExternalFilesDir(App500.getContext(), Environment.DIRECTORY_DOWNLOADS, "500j");
                        DownloadManager downloadManager = (DownloadManager) App500.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                        // enqueue hands the download to the system service and returns at once;
                        // this thread does not wait for it.
                        downloadManager.enqueue(downloadRequest);
                    } else {
                        Log.d("ssss", "Noupdateing");
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(App500.getContext(), "已经是新版本", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Failures such as no network or a missing version field are only logged, with
                    // no Toast to the user.
                    Log.d("ssss", Log.getStackTraceString(e));
                }

            }
        }).start();
    }

}
