/*
 * Shows installed apps in a RecyclerView with one checkbox per row, where a checked row means the
 * app's package is stored in the VPNProfileDatabase disallowed list. The constructor reads that
 * list once into disallowedApps. Each bind first sets the checkbox from allSelected, then forces
 * it checked when the row's package is in disallowedApps. Checkbox and row clicks write the change
 * straight to the database and reload disallowedApps from it, so the cached list follows every
 * write. selectAll and deselectAll only flip allSelected and rebind every row.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.AppsListModel;
import com.valtavo.iconicvpn.model.database.VPNProfileDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import app.vpn.AppPreferences;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /**
     * Reads the disallowed list at construction, so rows bound before any click already show the
     * stored choices; the given list becomes the shared static apps.
     */
    public AppListAdapter(Context context, ArrayList<AppsListModel> appsList) {
        this.context = context;
        apps = appsList;
        database = new VPNProfileDatabase(this.context);
        disallowedApps = database.getDisallowedApps();
        appPrefs = new AppPreferences(this.context);
    }


    public Context context;
    public VPNProfileDatabase database;
    public AppPreferences appPrefs;
    /**
     * Static, so every adapter instance reads, and updateList replaces, the same list;
     * constructing a second adapter swaps the list the first one shows.
     */
    public static ArrayList<AppsListModel> apps;
    public ArrayList<AppsListModel> disallowedApps = new ArrayList<>();
    /**
     * When true, every row starts checked before the disallowed-list check; when false, every row
     * starts unchecked and only stored packages end up checked.
     */
    public boolean allSelected = false;


    /**
     * Replaces the shared list and rebinds every row; disallowedApps is not reloaded here.
     */
    public void updateList(ArrayList<AppsListModel> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_app_item, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        bindApp(holder, position);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void bindApp(AppViewHolder holder, int position) {

        if (apps != null && apps.size() > 0) {

            if (!allSelected) {
                holder.checkBox.setChecked(false);
                holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            } else {
                holder.checkBox.setChecked(true);
                holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            }

            AppsListModel appItem = apps.get(position);
            if (appItem.getAppName() != null && !appItem.getAppName().isEmpty()) {
                holder.name.setText(appItem.getAppName());
            }
            // Stays empty when the model has no package name, and the empty string is then used
            // for the lookup and for database writes from this row.
            String pkg = "";
            if (appItem.getPkgName() != null && !appItem.getPkgName().isEmpty()) {
                pkg = appItem.getPkgName();
            }

            if (appItem.getAppIcon() != null) {
                holder.icon.setImageDrawable(appItem.getAppIcon());
            }

            // One linear scan per bind. A match only ever checks the box and never unchecks it, so
            // with allSelected true every row stays checked.
            if (disallowedApps != null && disallowedApps.size() > 0) {
                for (AppsListModel item : disallowedApps) {
                    if (item.getPkgName().equals(pkg)) {
                        holder.checkBox.setChecked(true);
                    }
                }
            }

            // Effectively final copy so the click listeners below can capture it.
            String finalPkg = pkg;
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // By the time onClick runs the CheckBox has already toggled itself, so
                    // isChecked gives the new state: checked adds the package, unchecked removes
                    // it.
                    if (holder.checkBox.isChecked()) {

                        AppsListModel newApp = new AppsListModel();
                        newApp.setPkgName(finalPkg);

                        // checkPkgExists keeps a package from being inserted twice when the box is
                        // ticked again.
                        if (!database.checkPkgExists(finalPkg)) {

                            database.addDisallowedApps(newApp);
                            disallowedApps = database.getDisallowedApps();
                        }

                    } else {

                        AppsListModel newApp = new AppsListModel();
                        newApp.setPkgName(finalPkg);

                        // Removal uses a fresh model carrying only the package name and runs
                        // without an existence check.
                        database.removeFromDisallowedList(newApp);
                        disallowedApps = database.getDisallowedApps();
                    }
                }
            });

            holder.row.setOnFocusChangeListener(new AppFocusListener(holder.row, context));

            // Row taps toggle the checkbox in code; setChecked does not fire the checkbox's click
            // listener, so the database write is repeated here.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(true);
                        AppsListModel newApp = new AppsListModel();
                        newApp.setPkgName(finalPkg);

                        if (!database.checkPkgExists(finalPkg)) {
                            database.addDisallowedApps(newApp);
                            disallowedApps = database.getDisallowedApps();
                        }
                    } else {
                        holder.checkBox.setChecked(false);
                        AppsListModel newApp = new AppsListModel();
                        newApp.setPkgName(finalPkg);

                        database.removeFromDisallowedList(newApp);
                        disallowedApps = database.getDisallowedApps();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return apps != null ? apps.size() : 0;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView icon;
        public TextView name;
        public CheckBox checkBox;
        public CardView card;
        public RelativeLayout row;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.checkbox);
            row = itemView.findViewById(R.id.row);

            // Marks the holder non-recyclable, so RecyclerView does not hand it to another
            // position while listeners from bindApp are attached.
            setIsRecyclable(false);

        }
    }

    public static class AppFocusListener implements View.OnFocusChangeListener {

        public View view;
        public Context context;

        public AppFocusListener(View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Sets the app_focus drawable on v whenever focus changes, in either direction.
            if (hasFocus) {
                v.setBackground(context.getResources().getDrawable(R.drawable.app_focus));
            } else if (!hasFocus) {
                v.setBackground(context.getResources().getDrawable(R.drawable.app_focus));
            }
        }
    }

    /**
     * Only changes what rows show: allSelected turns every checkbox on at bind, while the database
     * keeps its rows until a box is clicked.
     */
    public void selectAll() {
        allSelected = true;
        disallowedApps = database.getDisallowedApps();
        notifyDataSetChanged();
    }

    /**
     * Rows fall back to the stored list, so only packages in the database bind as checked.
     */
    public void deselectAll() {
        allSelected = false;
        disallowedApps = database.getDisallowedApps();
        notifyDataSetChanged();
    }

}
