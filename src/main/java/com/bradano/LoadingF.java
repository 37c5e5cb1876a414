/*
 * Shows a loading message while a background thread fills the LitePal database with Word and Root
 * records from the files listed under the db assets folder, then reports the result and lets the
 * user go on. onCreateView starts InitDB_New at once. InitDB_New copies the assets into the cache
 * directory, imports the copies line by line through LoadDbEncrypt_Line, deletes the copies and
 * passes the outcome to UIUpdate, which switches to the main thread. The shared sucess field then
 * decides whether the begin button opens the exam chooser or runs the import again. InitDB and the
 * other loaders are separate import paths over zipped JSON files, with InitDB spreading the work
 * over several threads.
 */
package com.bradano;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bradano.model.Root;
import com.bradano.model.Word;
import com.bradano.ui.ChooseExamtype.chooseExam;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;
import org.litepal.LitePal;

public class LoadingF extends Fragment {
    TextView loadingMsg;
    Button beginButton;
    /**
     * loadingMsgAnim plays on the message while an import runs; BeginButtonAnim plays when
     * UIUpdate shows the button again.
     */
    Animation loadingMsgAnim, BeginButtonAnim;
    /**
     * Decides what the begin button does; each import writes its result here when it ends.
     */
    boolean sucess = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_loading, container, false);
        loadingMsg = view.findViewById(R.id.loadingMsg);
        beginButton = view.findViewById(R.id.beginButton);
        loadingMsgAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_msg);
        BeginButtonAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        beginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a failed run UIUpdate has relabelled the button, so a tap restores the
                // loading message and starts InitDB_New again. Hiding the button keeps it from
                // starting a second import until UIUpdate shows it again.
                if (sucess) {
                    chooseExam fragment = new chooseExam();
                    // replace swaps the loading screen in fragmentContainerView for chooseExam, so
                    // it is no longer shown.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerView,fragment)
                            .commit();
                } else {
                    loadingMsg.setText(getResources().getString(R.string.loading_msg));
                    loadingMsg.startAnimation(loadingMsgAnim);
                    beginButton.setVisibility(View.INVISIBLE);
                    InitDB_New();
                }
            }
        });
        loadingMsg.setText(getResources().getString(R.string.loading_msg));
        loadingMsg.startAnimation(loadingMsgAnim);
        // The import starts each time a view is created, so recreating this fragment's view runs
        // it again.
        InitDB_New();
        return view;
    }

    /**
     * Runs on a new thread so the asset copy and the database writes stay off the main thread; the
     * results reach the views only through UIUpdate.
     */
    public void InitDB_New() {
        new Thread(new Runnable() {
            public void run() {
                boolean Copy_sucess = true;
                boolean Load_sucess = true;
                String[] fileNames = null;
                try {
                    // list returns the child names under db, and those same names are passed to
                    // the copy, the loader and deleteFile.
                    fileNames = getContext().getAssets().list("db");
                    for (int i = 0;i < fileNames.length;i++) {
                        // && skips the call once a copy has failed, so the remaining assets are
                        // not copied; with three names and the second failing, the third is never
                        // copied.
                        Copy_sucess = Copy_sucess && Util.CopyAssetToCache(fileNames[i]);
                    }
                    // Only import when every asset was copied to the cache
                    if (Copy_sucess) {
                        for (int i = 0;i < fileNames.length;i++) {
                            // The same short-circuit applies here: after the first failed load,
                            // the later files are not imported.
                            Load_sucess = Load_sucess && LoadDbEncrypt_Line(fileNames[i]);
                        }
                    }
                }catch (Exception e) {
                    Log.d("ssss",Log.getStackTraceString(e));
                }finally {
                    // The cached copies are removed whether or not the import worked; fileNames
                    // stays null if listing the assets threw.
                    if (fileNames != null && fileNames.length > 0) {
                        for (int i = 0;i < fileNames.length;i++) {
                            Util.deleteFile(fileNames[i]);
                        }
                    }
                }
                // sucess is written before UIUpdate runs, so the next tap on the button reads the
                // same result the message shows.
                sucess = Copy_sucess & Load_sucess;
                UIUpdate(sucess);
            }
        }).start();
    }

    /**
     * Opens the cached copy as a zip4j archive and reads only its first entry. If that entry's
     * name contains ROOT or WORD in any case, the whole entry is saved as a JSON array of Root or
     * Word through Gson. Returns false for an invalid zip or any exception, including an empty
     * archive where get(0) fails. A name matching neither saves nothing and still returns true.
     */
    private boolean LoadDbEncrypt_New(String filename) {
        File file = new File(getContext().getCacheDir(), filename);
        ZipFile zipFile = new ZipFile(file.getAbsolutePath());
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            if (!zipFile.isValidZipFile()) return false;
            // The password is set only for encrypted archives; plain archives are read as they
            // are.
            if (zipFile.isEncrypted())
                zipFile.setPassword("123456".toCharArray());
            List fileHeaderList = zipFile.getFileHeaders();
            FileHeader fileHeader = (FileHeader) fileHeaderList.get(0);
            String filePath = fileHeader.getFileName();
            ZipInputStream inputStream = zipFile.getInputStream(fileHeader);
            if (filePath.toUpperCase().indexOf("ROOT") >= 0) {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                while((line=bufferedReader.readLine()) != null){
                    // Lines are joined with no separator, which still parses because line breaks
                    // between JSON tokens are only whitespace.
                    stringBuilder.append(line);
                }
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Root>>(){}.getType();
                List<Root> results = gson.fromJson(stringBuilder.toString().trim(), type);
                LitePal.saveAll(results);
            }
            if (filePath.toUpperCase().indexOf("WORD") >= 0) {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                while((line=bufferedReader.readLine()) != null){
                    stringBuilder.append(line);
                }
                // The timing covers parsing and saving only, and it is logged together with the
                // entry name in milliseconds.
                long time = System.currentTimeMillis();
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Word>>(){}.getType();
                List<Word> results = gson.fromJson(stringBuilder.toString().trim(), type);
                LitePal.saveAll(results);
                long cost = System.currentTimeMillis() - time;
                Log.d("ssss:", filePath + "|" + String.valueOf(cost));
            }
            zipFile.close();
            inputStream.close();
            if (bufferedReader != null) bufferedReader.close();
            return true;
        } catch (Exception ex) {
            Log.e("ssss", Log.getStackTraceString(ex));
            return false;
        } finally {
            // Closing the zip also closes the streams it handed out, after an early exception too.
            try {
                zipFile.close();
            }catch (Throwable t) {}
        }
    }

    /**
     * Reads the cached file as UTF-8 text holding one JSON object per line. Gson parses each line
     * into a Word when the name contains WORD, or into a Root when it contains ROOT, ignoring
     * case, and one LitePal.saveAll call stores the list. Returns false on any exception; a parse
     * failure happens before saveAll, so nothing from that file is saved. A name containing
     * neither word is not read and returns true.
     */
    private boolean LoadDbEncrypt_Line(String filename) {
        // Both lists are presized for 20200 entries so appending does not keep regrowing the
        // backing array; at most one of them receives entries for a given file.
        List<Word> mWords = new ArrayList<Word>(20200);
        List<Root> mRoots = new ArrayList<Root>(20200);
        LineIterator iterator = null;

        try {
            File file = new File(getContext().getCacheDir(), filename);
            iterator = FileUtils.lineIterator(file, "UTF-8");
            if (filename.toUpperCase().indexOf("WORD") >= 0) {
                while (iterator.hasNext()) {
                    String line = iterator.nextLine();
                    Word single = new Gson().fromJson(line, Word.class);
                    mWords.add(single);
                }
                LitePal.saveAll(mWords);
            }
            // If a name contains both WORD and ROOT, the loop above has already drained the
            // iterator, so this branch saves an empty list.
            if (filename.toUpperCase().indexOf("ROOT") >= 0) {
                while (iterator.hasNext()) {
                    String line = iterator.nextLine();
                    Root single = new Gson().fromJson(line, Root.class);
                    mRoots.add(single);
                }
                LitePal.saveAll(mRoots);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // closeQuietly accepts null, which covers the case where lineIterator threw before
            // iterator was assigned.
            LineIterator.closeQuietly(iterator);
        }
        return true;
    }

    /**
     * Empties the Word table, splits the asset names into groups with Util.splitArr and starts one
     * thread per group. Each thread copies and loads its files through LoadDbEncrypt and then
     * counts the latch down once. The outer thread waits on the latch, deletes the cached copies
     * and calls UIUpdate. An exception on the outer thread sets sucess to false, empties both
     * tables and passes the message to Http.report.
     */
    public void InitDB(int threadCount) throws IOException {
        new Thread(new Runnable() {
            public void run() {
                String[] fileNames = null;
                try {
                    LitePal.deleteAll(Word.class);
                    fileNames = getContext().getAssets().list("db");
                    // taskCount is the file count divided by threadCount, rounded up: 5 files with
                    // threadCount 2 give 5 / 2 + 1 = 3. The latch is sized from it, so it has to
                    // match the number of groups splitArr returns, or await either never returns
                    // or returns early. A threadCount of 0 throws ArithmeticException here, which
                    // reaches the catch below.
                    int taskCount = fileNames.length % threadCount == 0 ?
                            fileNames.length / threadCount : fileNames.length / threadCount + 1;
                    final CountDownLatch countDownLatch = new CountDownLatch(taskCount);
                    Log.d("ssss","主线程开始,共计"+String.valueOf(taskCount)+"子线程");
                    int threadNum = 1;
                    for (final List<String> group : Util.splitArr(fileNames, threadCount)) {
                        final int finalThreadNum = threadNum;
                        Log.d("ssss", "线程"+String.valueOf(finalThreadNum)+"开始执行");
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                for (String fileName:group) {
                                    // f2 is computed even when the copy failed, so LoadDbEncrypt
                                    // still runs against whatever is in the cache under that name.
                                    boolean f1 = Util.CopyAssetToCache(fileName);
                                    boolean f2 = LoadDbEncrypt(fileName);
                                    // Only a failure is written, so a group ending at the same time can't overwrite it.
                                    if (!(f1 && f2)) sucess = false;
                                }
                                countDownLatch.countDown();
                                Log.d("ssss", "线程"+String.valueOf(finalThreadNum)+"执行完毕");
                            }
                        });
                        thread.start();
                        threadNum++;
                    }
                    // This blocks the outer background thread, not the main thread, until every
                    // group has counted down.
                    countDownLatch.await();
                    Log.d("ssss","主线程执行完毕");
                }catch (Exception e) {
                    sucess = false;
                    Log.e("InitDB", Log.getStackTraceString(e));
                    // Rows already saved before the failure are deleted from both tables.
                    LitePal.deleteAll(Word.class);
                    LitePal.deleteAll(Root.class);
                    Http http = new Http();
                    http.report(e.getMessage());
                }finally {
                    if (fileNames != null) {
                        for (String file:fileNames) {
                            Util.deleteFile(file);
                        }
                    }
                }
                UIUpdate(sucess);
            }
        }).start();
    }

    /**
     * Reads a plain zip with java.util.zip. It looks up the entry named after the last path
     * segment of filename, with .zip replaced by .json, so db/word1.zip looks for word1.json. The
     * entry must hold a JSON object whose RECORDS array lists the rows. Each row becomes a Root if
     * the entry name contains ROOT, and a Word otherwise.
     */
    private boolean LoadDb (String filename) {
        StringBuilder stringBuilder = new StringBuilder();
        File file = new File(getContext().getCacheDir(), filename);
        List<Word> mWords = new ArrayList<Word>();
        List<Root> mRoots = new ArrayList<Root>();
        java.util.zip.ZipFile zipFile = null;
        BufferedReader bufferedReader = null;
        try {
            zipFile = new java.util.zip.ZipFile(file.getAbsolutePath());
            String[] arr = filename.split("/");
            String findName = arr[arr.length - 1].replace(".zip",".json");
            ZipEntry zipEntry = zipFile.getEntry(findName);
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while((line=bufferedReader.readLine()) != null){
                stringBuilder.append(line);
            }
            JSONObject jsonObject = JSONObject.parseObject(stringBuilder.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("RECORDS");
            for (Object object:jsonArray) {
                // WriteMapNullValue keeps keys whose value is null in the intermediate string
                // before it is bound to the model class.
                String data = JSON.toJSONString(object, SerializerFeature.WriteMapNullValue);
                if (findName.toUpperCase().indexOf("ROOT") >= 0) {
                    Root root = JSONObject.parseObject(data, Root.class);
                    mRoots.add(root);
                } else {
                    Word single = JSONObject.parseObject(data, Word.class);
                    mWords.add(single);
                }
            }
            // Both lists are saved, and for any one file one of them stays empty.
            LitePal.saveAll(mWords);
            LitePal.saveAll(mRoots);
            zipFile.close();
            inputStream.close();
            bufferedReader.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // If opening the zip threw, zipFile is still null here, and the exception from
                // calling close on it is swallowed by this catch.
                zipFile.close();
            }catch (Throwable t) {}
        }
    }

    /**
     * Walks every entry of a zip4j archive in the cache and skips names ending in a slash or
     * backslash as folders. Entries named with ROOT hold a JSON object with a RECORDS array, which
     * fastjson parses into Root rows. Entries named with WORD hold a bare JSON array, which Gson
     * parses into Word rows. Each list goes to LitePal.saveAll. Returns true after the last entry,
     * or false for an invalid zip or any exception.
     */
    private boolean LoadDbEncrypt(String filename) {
        File file = new File(getContext().getCacheDir(), filename);
        ZipFile zipFile = new ZipFile(file.getAbsolutePath());
        BufferedReader bufferedReader = null;
        // The builder starts with room for 1024*1024 = 1048576 characters and is reused for every
        // entry.
        StringBuilder stringBuilder = new StringBuilder(1024*1024);
        try {
            if (!zipFile.isValidZipFile()) return false;
            if (zipFile.isEncrypted())
                zipFile.setPassword("123456".toCharArray());
            Iterator iterator = zipFile.getFileHeaders().iterator();
            while (iterator.hasNext()) {
                FileHeader fileHeader = (FileHeader) iterator.next();
                String filePath = fileHeader.getFileName();
                // In Java source the literal "\\\\" is two backslash characters and "\\" is one.
                if (filePath.endsWith("/") || filePath.endsWith("\\\\") || filePath.endsWith("\\")) {
                    System.out.println(filePath + " 找到文件夹，无用");
                    continue;
                }
                ZipInputStream inputStream = zipFile.getInputStream(fileHeader);
                System.out.println(filePath + " 找到文件文件");
                if (filePath.toUpperCase().indexOf("ROOT") >= 0) {
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = null;
                    while((line=bufferedReader.readLine()) != null){
                        stringBuilder.append(line);
                    }
                    JSONObject jsonObject = JSONObject.parseObject(stringBuilder.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("RECORDS");
                    // The RECORDS array is turned back into text so parseArray can bind it
                    // straight to Root.
                    String data = jsonArray.toJSONString();
                    List<Root> list = JSONObject.parseArray(data, Root.class);
                    LitePal.saveAll(list);
                }

                if (filePath.toUpperCase().indexOf("WORD") >= 0) {
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    long time = System.currentTimeMillis();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<Word>>() {
                    }.getType();
                    List<Word> results = gson.fromJson(stringBuilder.toString().trim(), type);
                    LitePal.saveAll(results);
                    long cost = System.currentTimeMillis() - time;
                    Log.d("ssss:", filePath + "|" + String.valueOf(cost));
                }
                zipFile.close();
                inputStream.close();
                if (bufferedReader != null) bufferedReader.close();
                // Emptying the builder keeps the next entry's text from being appended to this
                // entry's, which would break the next parse.
                stringBuilder.setLength(0);
            }
            return true;
        } catch (Exception ex) {
            Log.e("ssss", Log.getStackTraceString(ex));
            return false;
        } finally {
            try {
                zipFile.close();
            }catch (Throwable t) {}
        }
    }

    /**
     * The parameter shadows the field, so the message and button reflect the value passed in, and
     * the view work is posted to the main thread.
     */
    public void UIUpdate(final boolean sucess) {
        // A screen left before the import ended shows nothing; a new one runs its own import.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                String msg = sucess ?
                        getResources().getString(R.string.loading_sucess) : getResources().getString(R.string.loading_fail);
                loadingMsg.setText(msg);
                // clearAnimation stops the loading animation that onCreateView or the retry tap
                // started on the message.
                loadingMsg.clearAnimation();
                beginButton.setVisibility(View.VISIBLE);
                beginButton.startAnimation(BeginButtonAnim);
                if (!sucess) {
                    // Only the failure case relabels the button; a success keeps the text it
                    // already has.
                    beginButton.setText(getResources().getString(R.string.loading_fail_button));
                }
            }
        });
    }
}
