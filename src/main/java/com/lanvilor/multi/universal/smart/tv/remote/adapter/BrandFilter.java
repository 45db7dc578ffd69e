/*
 * Filters a BrandListAdapter's brands by a case-insensitive prefix of their labels. On first use
 * it copies the owner's current brands into allBrands and then always matches against that copy,
 * so later filters still see every brand. publishResults swaps the owner's shown list and
 * refreshes it.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.widget.Filter;

import com.lanvilor.multi.universal.smart.tv.remote.model.NamedIndex;

import java.util.ArrayList;

class BrandFilter extends Filter {
    final BrandListAdapter owner;

    BrandFilter(BrandListAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        Filter.FilterResults results = new Filter.FilterResults();

        ArrayList<NamedIndex> filteredBrands = new ArrayList<NamedIndex>();

        // Only the first filtering takes the copy, so allBrands stays the full source after brands
        // is replaced by a filtered list.
        if (owner.allBrands == null)
        {
            owner.allBrands = new ArrayList<NamedIndex>(owner.brands);
        }

        if(constraint == null || constraint.length() == 0) {
            // no filter
            results.count = owner.allBrands.size();
            results.values = owner.allBrands;

        } else {
            // filter
            constraint = constraint.toString().toLowerCase();

            for (int i = 0; i < owner.allBrands.size(); i++) {
                if (owner.allBrands.get(i).label.toLowerCase().startsWith(constraint.toString())) {
                    // Matches are new NamedIndex objects built from the label alone; for example,
                    // constraint "sa" keeps "Sample" but not "Other".
                    filteredBrands.add(new NamedIndex(owner.allBrands.get(i).label));
                }
            }

            results.count = filteredBrands.size();
            results.values = filteredBrands;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // With an empty constraint this assigns allBrands itself, so owner.brands and allBrands
        // become the same list.
        owner.brands = (ArrayList<NamedIndex>) results.values;
        owner.refresh();
    }
}
