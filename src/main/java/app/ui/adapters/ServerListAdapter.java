/*
 * Shows VPN server groups, one row per group, using the group's first server for name, flag and
 * status and the lowest latency found across the group. Rows whose first server is not "Online"
 * are hidden, and their group is removed from serverGroups after the bind returns, so the list
 * shrinks as it is drawn. A row tap hands the whole group to the ServerActionListener given by the
 * caller, starting at index 0. VPN service handles are read from the ServerCache singleton once,
 * at construction.
 */
package app.ui.adapters;

import app.vpn.ServerCache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.strongswan.android.logic.VpnStateService;

import utils.AppConstants;
import utils.AppUtils;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {

    /**
     * Both fields are set to the same context in the constructor.
     */
    public Context context, viewContext;
    /**
     * allGroups is set to the same list object as serverGroups, so removals from one show in the
     * other; fullGroupsCopy starts empty.
     */
    public ArrayList<ArrayList<ServerListModel>> allGroups, fullGroupsCopy = new ArrayList<>();
    public ArrayList<ArrayList<ServerListModel>> placeholders = new ArrayList<>();

    public ArrayList<ArrayList<ServerListModel>> serverGroups;

    // VPN
    public de.blinkt.openvpn.core.IOpenVPNServiceInternal openVpnService;
    /**
     * Both service handles are read once in the constructor, so later changes held by ServerCache
     * are not reflected here.
     */
    public VpnStateService vpnService;

    public ServerListAdapter(Context context, ArrayList<ArrayList<ServerListModel>> serverGroups, ServerActionListener listener) {
        this.context = context;
        this.serverGroups = serverGroups;
        this.actionListener = listener;
        this.allGroups = serverGroups;
        viewContext = context;
        openVpnService = ServerCache.getInstance().getOpenVpnService();
        vpnService = ServerCache.getInstance().getVpnStateService();

    }

    public interface ServerActionListener {
        /**
         * Receives the holder, the full group, the index of the server to use and the number of
         * servers in the group.
         */
        void onServerClick(ServerViewHolder holder, ArrayList<ServerListModel> serverGroup, int server_index, int server_count);
    }

    public ServerActionListener actionListener;

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView flagImage;
        public TextView locationsText;
        public TextView nameText;
        public TextView latencyText;
        public ImageView multiIcon;
        public ConstraintLayout detailsLayout;
        public ConstraintLayout focusLayout;
        public ImageView signalIcon;

        public ServerViewHolder(@NonNull View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.flag);
            nameText = itemView.findViewById(R.id.nameText);
            locationsText = itemView.findViewById(R.id.locationText);
            latencyText = itemView.findViewById(R.id.latencyText);
            multiIcon = itemView.findViewById(R.id.multiIcon);
            detailsLayout = itemView.findViewById(R.id.detailsLayout);
            signalIcon = itemView.findViewById(R.id.signalIcon);
            focusLayout = itemView.findViewById(R.id.layout);

            // Marks holders non-recyclable, so views hidden for offline groups are not handed on
            // to another position.
            setIsRecyclable(false);

        }
    }

    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_server_item, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        bindServer(holder, position);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindServer(ServerViewHolder holder, int position) {

        // Any exception during binding is logged under a fixed tag and the row is left as far as
        // it got.
        try {
            float latency = 0;
            String server_name = "", status = "", flag_url = "", server_ip = "", group_name = "";
            ArrayList<ServerListModel> group;
            // If the layout uses marquee ellipsizing, the name scrolls only while the TextView is
            // selected.
            holder.nameText.setSelected(true);

            if (serverGroups != null && serverGroups.size() > 0) {

                group = serverGroups.get(position);
                server_name = group.get(0).getServerName();
                flag_url = group.get(0).getFlagURL();
                server_ip = group.get(0).getServerIP();
                group_name = group.get(0).getGroupName();
                status = group.get(0).getStatus();
                latency = group.get(0).getLatency();
                Set<Float> latencyList = new TreeSet<>();

                // A TreeSet sorts the floats ascending and drops duplicates, so its first element
                // is the minimum; e.g. latencies 120, 45 and 80 give {45, 80, 120} and the row
                // shows 45. A single-server group keeps that server's latency.
                if (group.size() > 1) {
                    // when running multiple servers in same group, show the lowest latency
                    for (ServerListModel server : group) {

                        float ping = server.getLatency();
                        latencyList.add(ping);
                    }

                    ArrayList<Float> latencyArray = new ArrayList<>(latencyList);
                    try {
                        if (latencyArray.size() > 0) {
                            latency = latencyArray.get(0);
                        }
                    } catch (Exception e) {
                    }
                }

                // Only the first server's status counts, compared ignoring case; a group whose
                // first entry is not "Online" is dropped even if later entries are.
                if (!status.equalsIgnoreCase("Online")) {

                    // Posting defers the removal until after this bind returns, because changing
                    // adapter data and notifying while RecyclerView lays out rows throws an
                    // IllegalStateException.
                    holder.itemView.post(() -> {
                        serverGroups.remove(group);
                        notifyDataSetChanged();
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, serverGroups.size() - position);
                    });
                    holder.nameText.setVisibility(View.GONE);
                    holder.multiIcon.setVisibility(View.GONE);
                    holder.flagImage.setVisibility(View.GONE);

                } else {

                    // With more than one server the row shows a location count and the group name,
                    // e.g. 3 servers give "3 Locations"; a single server shows "group - server".
                    // Nothing is set when the group name is null or empty.
                    if (group_name != null && !group_name.isEmpty()) {
                        if (group.size() > 1) {
                            holder.locationsText.setText(group.size() + " " + "Locations");
                            holder.nameText.setText(group_name);
                            holder.multiIcon.setVisibility(View.VISIBLE);
                        } else {
                            holder.nameText.setText(group_name + " - " + server_name);
                            holder.multiIcon.setVisibility(View.GONE);
                        }
                    }

                    if (flag_url != null && !flag_url.isEmpty()) {

                        try {
                            if (flag_url.contains("/images/")) {
                                String flagUrl = "https://assets.example" + flag_url;
                                AppUtils.loadImage(viewContext, flagUrl, holder.flagImage);
                            } else if (flag_url.contains("http://") || flag_url.contains("https://")) {
                                AppUtils.loadImage(viewContext, flag_url, holder.flagImage);
                            } else {
                                String flagUrl = "https:" + flag_url;
                                AppUtils.loadImage(viewContext, flagUrl, holder.flagImage);
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            } else {
                // With no groups the row is left unbound, skipping the latency and click setup.
                return;
            }

            // Latency bands: 0 shows N/A; above 0 up to 100 uses the connected icon; above 100 up
            // to 200 the strong icon; above AppConstants.PING_TIMEOUT shows N/A; anything else,
            // such as values above 200 up to that timeout, gets the medium icon. Values are
            // truncated for display, so 87.9 shows as "87ms".
            if (latency != 0) {
                if (latency > 0 && latency <= 100) {
                    holder.latencyText.setText((int) latency + "ms");
                    holder.latencyText.setTextColor(viewContext.getResources().getColor(R.color.green));
                    holder.signalIcon.setImageResource(R.drawable.signal_status_connected);
                } else if (latency > 100 && latency <= 200) {
                    holder.latencyText.setText((int) latency + "ms");
                    holder.latencyText.setTextColor(viewContext.getResources().getColor(R.color.green));
                    holder.signalIcon.setImageResource(R.drawable.signal_status_strong);
                } else if (latency > AppConstants.PING_TIMEOUT) {
                    holder.latencyText.setText("N/A");
                } else {
                    holder.latencyText.setText((int) latency + "ms");
                    holder.latencyText.setTextColor(viewContext.getResources().getColor(R.color.green));
                    holder.signalIcon.setImageResource(R.drawable.signal_status_medium);
                }
            } else {
                holder.latencyText.setText("N/A");
            }

            // Also set on rows of offline groups, since that branch falls through to here; the
            // captured group is the one read at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onServerClick(holder, group, 0, group.size());
                }
            });

            // Focus swaps between the server_focus and server_focus_unselected backgrounds for
            // navigation with a remote or keyboard.
            holder.focusLayout.setOnFocusChangeListener(new ServerFocusListener(holder.focusLayout, viewContext));

        } catch (Exception ex) {
            Log.e("honey", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public int getItemCount() {
        return serverGroups != null ? serverGroups.size() : 0;
    }

    public static class ServerFocusListener implements View.OnFocusChangeListener {

        public View view;
        public Context context;

        public ServerFocusListener(View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus sets server_focus and losing it sets server_focus_unselected on the
            // view passed in, not on the stored view field.
            if (hasFocus) {
                v.setBackground(context.getResources().getDrawable(R.drawable.server_focus));
            } else if (!hasFocus) {
                v.setBackground(context.getResources().getDrawable(R.drawable.server_focus_unselected));
            }
        }
    }
}
