/*
 * Adapter for the language spinner. Each row shows the image at the same index in images and the
 * name at that position in names, so the two arrays must line up index by index. Drop-down rows go
 * through getView too, so both show the same row.
 */
package logo.quiz.commons.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import logo.quiz.commons.R;

/**
 * Language rows of the options spinner: image and name.
 */
public class LanguageSpinnerAdapterLogoQuiz extends ArrayAdapter<String> {

  private final int[] images;

  public LanguageSpinnerAdapterLogoQuiz(final Context context, final int[] images, final String[] names) {
    super(context, R.layout.language_item, names);
    this.images = images;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // Reuses a recycled row when one is given, otherwise inflates a fresh language_item.
    final View view = convertView != null ? convertView
        : LayoutInflater.from(getContext()).inflate(R.layout.language_item, parent, false);
    ((ImageView) view.findViewById(R.id.languageImage)).setImageResource(images[position]);
    ((TextView) view.findViewById(R.id.languageName)).setText(getItem(position));
    return view;
  }

  @Override
  public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
    return getView(position, convertView, parent);
  }
}
