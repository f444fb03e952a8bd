/*
 * Supplies spinner rows that each show one font name drawn in its own font, loaded from the app's
 * assets by row position. getView inflates a fresh spinner_text row, picks an asset file by the
 * row index from 0 to 12, and sets the typeface and the text from fontList at that same index.
 * getCount follows fontList's size, so a list longer than 13 gives rows past index 12 that fall to
 * the default case and keep the layout's own text and font. getItem and getItemId return null and
 * 0 for every row, so a selection can only be read back by position.
 */
package com.velritia.flower.photoframeseditor.Adaptor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velritia.flower.photoframeseditor.AddText;
import com.velritia.flower.photoframeseditor.R;

import java.util.List;

public class CustomAdapterSpinner extends BaseAdapter {
    Context context;
    List<String> fontList;
    /**
     * Built once in the constructor from the given context and reused for every row.
     */
    LayoutInflater inflater;
    AddText addText;
    /**
     * Overwritten on every getView call, so it only ever holds the font of the last row drawn.
     */
    Typeface typeface;


    public CustomAdapterSpinner(Context context,List<String> fontList,AddText addText) {
        this.context = context;
        this.addText=addText;
        this.fontList = fontList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Every index below this count is valid for fontList.get in getView, since each case reads
        // the same index it matches.
        return fontList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, whatever the index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Always 0, so all rows share one id.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call instead of reusing the passed view, so every row
        // starts from the layout's defaults; with a null parent the root's layout params from XML
        // are not applied.
        View view1 = inflater.inflate(R.layout.spinner_text, null);
        TextView CustomTextSpinner = view1.findViewById(R.id.Make);

        // The index picks the asset: position 2 loads "Flower Of Love.ttf" and shows
        // fontList.get(2). Asset names must match the files exactly, including spaces and case
        // (e.g. "Tulips .ttf"); createFromAsset throws when the file is not found.
        switch (i) {
            case 0:
                typeface = Typeface.createFromAsset(context.getAssets(),"Quicksand-Italic.otf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(0));

                break;
            case 1:
                typeface = Typeface.createFromAsset(context.getAssets(),"FLOWE___.otf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(1));
                break;
            case 2:
                typeface = Typeface.createFromAsset(context.getAssets(),"Flower Of Love.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(2));
                break;
            case 3:
                typeface = Typeface.createFromAsset(context.getAssets(),"ChamylleDemo.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(3));
                break;
            case 4:
                typeface = Typeface.createFromAsset(context.getAssets(),"HAWAIIAH.TTF");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(4));
                break;
            case 5:
                typeface = Typeface.createFromAsset(context.getAssets(),"Hyppolit.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(5));
                break;
            case 6:
                typeface = Typeface.createFromAsset(context.getAssets(),"KR First Bloom.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(6));
                break;
            case 7:
                typeface = Typeface.createFromAsset(context.getAssets(),"KR Floral Script.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(7));
                break;
            case 8:
                typeface = Typeface.createFromAsset(context.getAssets(),"Lazy Spring Day - TTF.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(8));
                break;
            case 9:
                typeface = Typeface.createFromAsset(context.getAssets(),"March Calligraphy - TTF.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(9));
                break;
            case 10:
                typeface = Typeface.createFromAsset(context.getAssets(),"PU-RI-N(sRB).TTF");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(10));
                break;
            case 11:
                typeface = Typeface.createFromAsset(context.getAssets(),"Spring.ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(11));
                break;
            case 12:
                typeface = Typeface.createFromAsset(context.getAssets(),"Tulips .ttf");
                CustomTextSpinner.setTypeface(typeface);
                CustomTextSpinner.setText(fontList.get(12));
                break;
                // Indexes 13 and above keep the inflated row's default text and font.
                default:
                    break;

        }

        return view1;
    }
}
