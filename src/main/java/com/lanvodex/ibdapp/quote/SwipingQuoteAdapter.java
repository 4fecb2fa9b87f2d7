/*
 * Gives ViewPager2 one QuoteFragment per symbol entry and passes it only the ticker part under
 * "StockSymbol".
 */
package com.lanvodex.ibdapp.quote;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class SwipingQuoteAdapter extends FragmentStateAdapter {

    private String[] totalSymbols;

    public SwipingQuoteAdapter( FragmentActivity fragmentActivity, String[] totalSymbols) {
        super(fragmentActivity);
        this.totalSymbols = totalSymbols;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        String slamCoBname = totalSymbols[position];
        // Takes the text before the first hyphen, e.g. "ABC-ALPHA BETA CORP" gives "ABC".
        String stockSymbol = slamCoBname.substring(0, slamCoBname.indexOf("-"));
        bundle.putString("StockSymbol", stockSymbol);
        return QuoteFragment.newInstance(bundle);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty pager.
        if(totalSymbols == null) {
            return 0;
        }
        return totalSymbols.length;
    }
}
