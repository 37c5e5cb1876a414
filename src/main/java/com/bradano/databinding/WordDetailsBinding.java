/*
 * Holds typed references to the views of the word_details layout, so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up every required view by its ID in a fixed order, and it calls the
 * private constructor only when all of them are found, so an instance never holds a null field. If
 * any lookup fails, bind throws instead of returning and names the first ID it could not find.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;
import com.bradano.ui.worddetails.MyGridView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Instances never change once built: every field is final and set once, and getRoot returns the
 * same layout the views were found under.
 */
public final class WordDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the view found under its ID, since bind assigns each
   * lookup result to a local of that type.
   */
  @NonNull
  public final TextView adj;

  @NonNull
  public final TextView adjMean;

  @NonNull
  public final TableRow adjRow;

  @NonNull
  public final LinearLayout basicInfo;

  @NonNull
  public final TextView definition;

  @NonNull
  public final ExpandableTextView etym;

  @NonNull
  public final LinearLayout etymInfo;

  @NonNull
  public final TextView examples;

  @NonNull
  public final LinearLayout expInfo;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView mnemonic;

  @NonNull
  public final TextView noun;

  @NonNull
  public final TextView nounMean;

  @NonNull
  public final TableRow nounRow;

  @NonNull
  public final TextView otherSpeech;

  @NonNull
  public final TextView otherSpeechMean;

  @NonNull
  public final TableRow otherSpeechRow;

  @NonNull
  public final TextView phrs;

  @NonNull
  public final LinearLayout phrsInfo;

  @NonNull
  public final MyGridView relWord;

  @NonNull
  public final LinearLayout relWordInfo;

  @NonNull
  public final LinearLayout rememberTips;

  @NonNull
  public final MyGridView synonym;

  @NonNull
  public final LinearLayout synonymInfo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView verb;

  @NonNull
  public final TextView verbMean;

  @NonNull
  public final TableRow verbRow;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null. The argument order must match the order of bind's constructor
   * call at its end, or views land in the wrong fields.
   */
  private WordDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adj,
      @NonNull TextView adjMean, @NonNull TableRow adjRow, @NonNull LinearLayout basicInfo,
      @NonNull TextView definition, @NonNull ExpandableTextView etym,
      @NonNull LinearLayout etymInfo, @NonNull TextView examples, @NonNull LinearLayout expInfo,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull TextView mnemonic, @NonNull TextView noun, @NonNull TextView nounMean,
      @NonNull TableRow nounRow, @NonNull TextView otherSpeech,
      @NonNull TextView otherSpeechMean, @NonNull TableRow otherSpeechRow, @NonNull TextView phrs,
      @NonNull LinearLayout phrsInfo, @NonNull MyGridView relWord,
      @NonNull LinearLayout relWordInfo, @NonNull LinearLayout rememberTips,
      @NonNull MyGridView synonym, @NonNull LinearLayout synonymInfo, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull TextView verb, @NonNull TextView verbMean,
      @NonNull TableRow verbRow) {
    this.rootView = rootView;
    this.adj = adj;
    this.adjMean = adjMean;
    this.adjRow = adjRow;
    this.basicInfo = basicInfo;
    this.definition = definition;
    this.etym = etym;
    this.etymInfo = etymInfo;
    this.examples = examples;
    this.expInfo = expInfo;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.mnemonic = mnemonic;
    this.noun = noun;
    this.nounMean = nounMean;
    this.nounRow = nounRow;
    this.otherSpeech = otherSpeech;
    this.otherSpeechMean = otherSpeechMean;
    this.otherSpeechRow = otherSpeechRow;
    this.phrs = phrs;
    this.phrsInfo = phrsInfo;
    this.relWord = relWord;
    this.relWordInfo = relWordInfo;
    this.rememberTips = rememberTips;
    this.synonym = synonym;
    this.synonymInfo = synonymInfo;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.verb = verb;
    this.verbMean = verbMean;
    this.verbRow = verbRow;
  }

  /**
   * Returns the root that bind received, not a copy or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static WordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so root stays the inflated layout
    // itself. Passing true would make inflate return the parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.word_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works for a view inflated elsewhere, as long as it is a ConstraintLayout and contains
   * every required ID.
   */
  @NonNull
  public static WordDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it with id set to the ID that failed,
    // which skips the return at its end. Success always leaves through that return, so the code
    // after the block runs only on failure.
    missingId: {
      // Lookup order decides which ID is reported. If both adj_mean and verb are missing, the
      // check on adj_mean breaks first and the exception names only adj_mean. Once that view is
      // added, the next run reports verb.
      id = R.id.adj;
      TextView adj = ViewBindings.findChildViewById(rootView, id);
      if (adj == null) {
        break missingId;
      }

      id = R.id.adj_mean;
      TextView adjMean = ViewBindings.findChildViewById(rootView, id);
      if (adjMean == null) {
        break missingId;
      }

      id = R.id.adj_row;
      TableRow adjRow = ViewBindings.findChildViewById(rootView, id);
      if (adjRow == null) {
        break missingId;
      }

      id = R.id.basicInfo;
      LinearLayout basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.etym;
      // Assigning to an ExpandableTextView local casts the found view. A plain TextView under this
      // ID therefore raises ClassCastException rather than the missing-view error.
      ExpandableTextView etym = ViewBindings.findChildViewById(rootView, id);
      if (etym == null) {
        break missingId;
      }

      id = R.id.etymInfo;
      LinearLayout etymInfo = ViewBindings.findChildViewById(rootView, id);
      if (etymInfo == null) {
        break missingId;
      }

      id = R.id.examples;
      TextView examples = ViewBindings.findChildViewById(rootView, id);
      if (examples == null) {
        break missingId;
      }

      id = R.id.expInfo;
      LinearLayout expInfo = ViewBindings.findChildViewById(rootView, id);
      if (expInfo == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.mnemonic;
      TextView mnemonic = ViewBindings.findChildViewById(rootView, id);
      if (mnemonic == null) {
        break missingId;
      }

      id = R.id.noun;
      TextView noun = ViewBindings.findChildViewById(rootView, id);
      if (noun == null) {
        break missingId;
      }

      id = R.id.noun_mean;
      TextView nounMean = ViewBindings.findChildViewById(rootView, id);
      if (nounMean == null) {
        break missingId;
      }

      id = R.id.noun_row;
      TableRow nounRow = ViewBindings.findChildViewById(rootView, id);
      if (nounRow == null) {
        break missingId;
      }

      id = R.id.otherSpeech;
      TextView otherSpeech = ViewBindings.findChildViewById(rootView, id);
      if (otherSpeech == null) {
        break missingId;
      }

      id = R.id.otherSpeech_mean;
      TextView otherSpeechMean = ViewBindings.findChildViewById(rootView, id);
      if (otherSpeechMean == null) {
        break missingId;
      }

      id = R.id.otherSpeech_row;
      TableRow otherSpeechRow = ViewBindings.findChildViewById(rootView, id);
      if (otherSpeechRow == null) {
        break missingId;
      }

      id = R.id.phrs;
      TextView phrs = ViewBindings.findChildViewById(rootView, id);
      if (phrs == null) {
        break missingId;
      }

      id = R.id.phrsInfo;
      LinearLayout phrsInfo = ViewBindings.findChildViewById(rootView, id);
      if (phrsInfo == null) {
        break missingId;
      }

      id = R.id.rel_word;
      MyGridView relWord = ViewBindings.findChildViewById(rootView, id);
      if (relWord == null) {
        break missingId;
      }

      id = R.id.rel_wordInfo;
      LinearLayout relWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (relWordInfo == null) {
        break missingId;
      }

      id = R.id.remember_tips;
      LinearLayout rememberTips = ViewBindings.findChildViewById(rootView, id);
      if (rememberTips == null) {
        break missingId;
      }

      id = R.id.synonym;
      MyGridView synonym = ViewBindings.findChildViewById(rootView, id);
      if (synonym == null) {
        break missingId;
      }

      id = R.id.synonymInfo;
      LinearLayout synonymInfo = ViewBindings.findChildViewById(rootView, id);
      if (synonymInfo == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.verb;
      TextView verb = ViewBindings.findChildViewById(rootView, id);
      if (verb == null) {
        break missingId;
      }

      id = R.id.verb_mean;
      TextView verbMean = ViewBindings.findChildViewById(rootView, id);
      if (verbMean == null) {
        break missingId;
      }

      id = R.id.verb_row;
      TableRow verbRow = ViewBindings.findChildViewById(rootView, id);
      if (verbRow == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even when every child view is present.
      return new WordDetailsBinding((ConstraintLayout) rootView, adj, adjMean, adjRow, basicInfo,
          definition, etym, etymInfo, examples, expInfo, expandCollapse, expandableText, mnemonic,
          noun, nounMean, nounRow, otherSpeech, otherSpeechMean, otherSpeechRow, phrs, phrsInfo,
          relWord, relWordInfo, rememberTips, synonym, synonymInfo, textView11, textView13, textView6,
          textView7, textView9, verb, verbMean, verbRow);
    }
    // This line is reached only through a break, so id still holds the first ID whose lookup
    // returned null. getResourceName turns it into a readable name such as "com.bradano:id/adj"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation or resource exception, and its message
    // carries only the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
