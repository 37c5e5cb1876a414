/*
 * Shows one Word as a screen of sections: meanings by part of speech, definition, mnemonic,
 * etymology, phrases, examples, synonyms and related words. Each section is filled from a JSON
 * string field of the word and made visible only when that field parses. onCreate reads the word
 * from the arguments and stamps its view times. It also starts loading its pronunciation into a
 * MediaPlayer, and the speaker menu item plays it only once loading is done. Star and trash
 * toggles change the word in place and rebuild the menu. Pressing back hands the changed word to
 * the previous screen as a fragment result. Tapping a synonym or related word opens another
 * instance of this screen for that word.
 */
package com.bradano.ui.worddetails;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.bradano.R;
import com.bradano.Util;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.google.android.material.snackbar.Snackbar;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordDetails extends Fragment {

    /**
     * The same object is changed by the menu toggles and by setLastTime/setFirstTime, and is then
     * sent back whole in the back-press result.
     */
    private Word mWord;
    /**
     * Root of the inflated layout, kept so the trash toggle has a view to anchor its Snackbar.
     */
    View v;
    /**
     * Created with the fragment and released in onDestroy, so each opened word has its own player.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set from the player's prepared callback; the speaker item does nothing until it is true.
     */
    boolean onPrepared = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The argument must hold a Word under "Word", because the next lines dereference it
            // without a null check.
            mWord = (Word) getArguments().getSerializable("Word");
            mWord.setLastTime();
            // The last-view time is updated on every open, but the first-view time only when it is
            // still 0, so it keeps the earliest open.
            if (mWord.firstTime == 0L) mWord.setFirstTime();
            // Audio URL is the word, a hyphen, then the MD5 of the word with a fixed suffix
            // appended, ending in .mp3.
            String path = "https://www.audio-host.example/asset/mp3/" + mWord.word + "-" + Util.MD5(mWord.word + "SALT_PLACEHOLDER") + ".mp3";
            try {
                mediaPlayer.setDataSource(path);
                // prepareAsync returns at once, and loading goes on in the background, which is
                // why playback waits for the onPrepared flag.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onPrepared = true;
                }
            });
        }

        // Registered with this fragment as lifecycle owner, so it intercepts back only while this
        // screen is active. It publishes the word under the key "WordetailFragment" before
        // popping, so a listener on that key receives the star, trash and time changes.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Bundle result = new Bundle();
                result.putSerializable("Word", mWord);
                getParentFragmentManager().setFragmentResult("WordetailFragment", result);
                NavHostFragment.findNavController(WordDetails.this).popBackStack();
            }
        };
        getActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The section setters below look up views in this root. A section stays as the layout
        // defines it unless its data parses.
        v = inflater.inflate(R.layout.word_details, container, false);

        setBasic(mWord, v);
        setRemember_tips(mWord, v);
        setEtym(mWord, v);
        setPhrs(mWord, v);
        setExamples(mWord, v);
        setSynonym(mWord, v);
        setRelWord(mWord, v);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears any existing items first so the word_detail items are not added twice when the
        // menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.word_detail, menu);
        MenuItem starItem = menu.findItem(R.id.action_star);
        MenuItem trashItem = menu.findItem(R.id.toTrash);
        // Icons and the trash title are chosen from the word's current flags.
        // invalidateOptionsMenu in onOptionsItemSelected makes this method run again after each
        // toggle.
        if (mWord.isStar)
            starItem.setIcon(android.R.drawable.btn_star_big_on);
        else
            starItem.setIcon(android.R.drawable.btn_star_big_off);
        if (mWord.isTrashed) {
            trashItem.setIcon(R.drawable.trashed);
            trashItem.setTitle("标未掌握");
        } else {
            trashItem.setIcon(R.drawable.notrashed);
            trashItem.setTitle("标已掌握");
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_star:
                // Flipping the flag and invalidating the menu is what makes the star icon switch.
                // The same pattern is used for trash below.
                mWord.setStar(!mWord.isStar);
                getActivity().invalidateOptionsMenu();
                return true;

            case R.id.toTrash:
                mWord.setTrashed(!mWord.isTrashed);
                getActivity().invalidateOptionsMenu();
                Snackbar.make(v, mWord.isTrashed ? "已移置 [我的->已掌握的]" : "已移回 全部单词中", Snackbar.LENGTH_SHORT).show();
                return true;

            case R.id.sheet:
                // Only the word text is passed to the sheet list, not the Word object.
                NavController navc = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                Bundle bundle = new Bundle();
                bundle.putString("Word", mWord.word);
                navc.navigate(R.id.navigation_sheetList, bundle
                        , new NavOptions.Builder()
                                .setEnterAnim(R.anim.from_bottom)
                                .build());
                return true;

            case R.id.speaker:
                // Taps before loading finishes are swallowed and return true, so they never reach
                // the superclass.
                if (onPrepared) {
                    mediaPlayer.start();
                    mediaPlayer.setVolume(1, 1);
                }
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(menuItem);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(mWord.word);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources. The field still points at the released player
        // afterwards.
        mediaPlayer.release();
    }

    /**
     * means is parsed with OrderedField so entries keep the JSON's key order. A value may be one
     * string or an array of strings. For example {"v":["run","go"]} gives "•  run\n•  go\n" in the
     * verb row. Keys v, adj and noun each have their own row. Every other key writes to the single
     * otherSpeech row, so a later such key replaces the earlier one's text.
     */
    public void setBasic(Word word, final View view) {
        // When parsing yields null, the whole meanings block is skipped and the rows keep their
        // layout state.
        JSONObject means = JSONObject.parseObject(word.means, Feature.OrderedField);
        if (means != null) {
            for (Map.Entry<String, Object> entry : means.entrySet()) {
                String pos = entry.getKey();
                Object meaning = entry.getValue();
                String mean = "";
                if (meaning instanceof String) {
                    mean = (String) meaning;
                } else {
                    for (Object o : (JSONArray) meaning) {
                        mean += "•  " + (String) o + "\n";
                    }
                }

                switch (pos) {
                    case "v": {

                        TableRow vRow = view.findViewById(R.id.verb_row);
                        TextView verb = view.findViewById(R.id.verb);
                        TextView verb_mean = view.findViewById(R.id.verb_mean);
                        verb.setText("V");
                        verb_mean.setText(Util.ToDBC(mean));
                        vRow.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "adj": {
                        TableRow vRow = view.findViewById(R.id.adj_row);
                        TextView adj = view.findViewById(R.id.adj);
                        TextView adj_mean = view.findViewById(R.id.adj_mean);
                        adj.setText("AD");
                        adj_mean.setText(Util.ToDBC(mean));
                        vRow.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "noun": {
                        TableRow vRow = view.findViewById(R.id.noun_row);
                        TextView noun = view.findViewById(R.id.noun);
                        TextView noun_mean = view.findViewById(R.id.noun_mean);
                        noun.setText("N");
                        noun_mean.setText(Util.ToDBC(mean));
                        vRow.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        TableRow vRow = view.findViewById(R.id.otherSpeech_row);
                        TextView otherSpeech = view.findViewById(R.id.otherSpeech);
                        TextView otherSpeech_mean = view.findViewById(R.id.otherSpeech_mean);
                        otherSpeech.setText("X");
                        otherSpeech_mean.setText(Util.ToDBC(mean));
                        vRow.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }


        // Each entry writes to the same definition view, so the text of the last entry is what
        // stays. For an array value only element 0 is used.
        JSONObject definition = JSONObject.parseObject(word.definition, Feature.OrderedField);
        if (definition != null) {
            for (Map.Entry<String, Object> entry : definition.entrySet()) {
                String pos = entry.getKey();
                Object meaning = entry.getValue();

                String def;
                if (meaning instanceof String) {
                    def = (String) meaning;
                } else {
                    def = ((JSONArray) meaning).get(0).toString();
                }
                TextView definitionView = view.findViewById(R.id.definition);
                definitionView.setVisibility(View.VISIBLE);
                definitionView.setText("“" + def + "”");
            }
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so the mnemonic block appears only when there is
     * text.
     */
    public void setRemember_tips(Word word, final View view) {
        if (!TextUtils.isEmpty(word.mnemonic)) {
            LinearLayout remember_tips = view.findViewById(R.id.remember_tips);
            TextView mnemonic = view.findViewById(R.id.mnemonic);
            remember_tips.setVisibility(View.VISIBLE);
            mnemonic.setText(word.mnemonic);
        }
    }

    public void setEtym(Word word, final View view) {
        // Each element is cast to String, and elements must be strings. Each one is wrapped in
        // newlines, so ["a","b"] becomes "\na\n\nb\n", with a blank line between entries.
        JSONArray etyms = JSONObject.parseArray(word.etym);
        if (etyms != null) {
            String etym = "";
            for (Object o : etyms) {
                etym += "\n" + (String) o + "\n";
            }
            LinearLayout etymInfo = view.findViewById(R.id.etymInfo);
            ExpandableTextView etyms_text = view.findViewById(R.id.etym);
            etymInfo.setVisibility(View.VISIBLE);
            etyms_text.setText(Util.ToDBC(etym));
        }
    }

    public void setPhrs(Word word, final View view) {
        JSONArray phrs = JSONObject.parseArray(word.phrs);
        // At most the first five phrases are shown; with 8 entries, i runs 0 to 4. English and
        // Chinese go on one line, separated by three tabs.
        if (phrs != null && phrs.size() > 0) {
            String phr = "";
            for (int i = 0; i < Math.min(phrs.size(), 5); i++) {
                JSONObject x = (JSONObject) JSON.toJSON(phrs.getJSONObject(i));
                phr += "\n" + x.getString("en") + "\t\t\t" + x.getString("zh") + "\n";
            }
            LinearLayout phrsInfo = view.findViewById(R.id.phrsInfo);
            TextView phrs_text = view.findViewById(R.id.phrs);
            phrsInfo.setVisibility(View.VISIBLE);
            phrs_text.setText(phr);
        }
    }

    public void setExamples(Word word, final View view) {
        JSONArray examples = JSONObject.parseArray(word.examples);
        // Unlike phrases, every example is shown, with English and Chinese on separate lines.
        if (examples != null && examples.size() > 0) {
            String exp = "";
            for (Object o : examples) {
                JSONObject x = (JSONObject) JSON.toJSON(o);
                exp += "\n" + x.getString("en") + "\n" + x.getString("zh") + "\n";
            }
            LinearLayout expInfo = view.findViewById(R.id.expInfo);
            TextView exps_text = view.findViewById(R.id.examples);
            expInfo.setVisibility(View.VISIBLE);
            exps_text.setText(exp);
        }
    }

    public void setSynonym(Word word, final View view) {
        // Duplicates are dropped while the order of first occurrence is kept, so ["a","b","a"]
        // yields ["a","b"]. The words array then gives the grid position to word lookup used by
        // the click handler.
        JSONArray synonym = JSONObject.parseArray(word.synonym);
        if (synonym != null) {
            List<String> synonymset = new ArrayList<>();

            for (int i = 0; i < synonym.size(); ++i)
                if (!synonymset.contains(synonym.get(i).toString()))
                    synonymset.add(synonym.get(i).toString());

            String[] words = new String[synonymset.size()];
            for (int i = 0; i < synonymset.size(); ++i)
                words[i] = synonymset.get(i);

            LinearLayout synonymInfo = view.findViewById(R.id.synonymInfo);
            GridView synonym_text = view.findViewById(R.id.synonym);
            synonymInfo.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.simple_list_item_1, words);
            synonym_text.setAdapter(adapter);
            // The position indexes words, which is the same array the adapter shows, so display
            // and lookup stay aligned.
            synonym_text.setOnItemClickListener(new AdapterView.OnItemClickListener()//当 GridView 中的元素被按下的时候会发生回调
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // A synonym not found by WordLab is ignored. A found one is opened as a new
                    // copy of this destination, pushed on the back stack.
                    Word word = WordLab.getInstance().getWord(words[position]);
                    if (word != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("Word", word);
                        // The destination's label is set to the new word before navigating, so the
                        // pushed screen is labelled with that word.
                        Navigation.findNavController(view).getGraph().findNode(R.id.navigation_wordetail).setLabel(word.word);
                        Navigation.findNavController(view).navigate(R.id.navigation_wordetail, args);
                    }
                }

            });
        }
    }

    /**
     * Builds two parallel arrays of the same length. rel_words holds the display text "en<three
     * tabs>zh", and words holds only "en" for lookup. A grid tap at position i looks up words[i].
     * Unlike synonyms, repeated entries are not removed here.
     */
    public void setRelWord(Word word, final View view) {
        JSONArray rel_word = JSONObject.parseArray(word.rel_word);
        if (rel_word != null) {
            String[] rel_words = new String[rel_word.size()];
            String[] words = new String[rel_word.size()];

            for (int i = 0; i < rel_word.size(); ++i) {
                JSONObject jsonObject = rel_word.getJSONObject(i);
                rel_words[i] = jsonObject.getString("en") + "\t\t\t" + jsonObject.getString("zh");
                words[i]=jsonObject.getString("en");
            }

            LinearLayout rel_wordInfo = view.findViewById(R.id.rel_wordInfo);
            GridView rel_word_text = view.findViewById(R.id.rel_word);
            rel_wordInfo.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.simple_list_item_1, rel_words);
            rel_word_text.setAdapter(adapter);
            rel_word_text.setOnItemClickListener(new AdapterView.OnItemClickListener()//当 GridView 中的元素被按下的时候会发生回调
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Word word = WordLab.getInstance().getWord(words[position]);
                    if (word != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("Word", word);
                        // Same label-then-navigate steps as for synonyms, so a related word also
                        // opens as a pushed copy of this screen.
                        Navigation.findNavController(view).getGraph().findNode(R.id.navigation_wordetail).setLabel(word.word);
                        Navigation.findNavController(view).navigate(R.id.navigation_wordetail, args);
                    }
                }

            });
        }


    }
}
