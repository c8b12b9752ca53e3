package app.ui.apps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Looper;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cache.MemoryCache;
import icons.AppIconRequestHandler;

import com.bumptech.glide.manager.u_2;
import com.onesignal.o1_2;
import com.squareup.picasso.a0_2;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.d0_2;
import com.squareup.picasso.e0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.h_2;
import com.squareup.picasso.i0_2;
import com.squareup.picasso.j_2;
import com.squareup.picasso.l0_2;
import com.squareup.picasso.l_2;
import com.squareup.picasso.p_2;
import com.squareup.picasso.w_2;
import com.squareup.picasso.x_2;
import com.squareup.picasso.y_2;
import com.squareup.picasso.z_2;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.entity.AppDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final List items;

    public final LayoutInflater inflater;

    public o1_2 builder;

    public z_2 picasso;

    /**
     * Both fields start null, so the image loader is always built here, once per adapter, with a
     * request handler that resolves icons from iconMap.
     */
    public AppListAdapter(Activity activity, ArrayList items, HashMap iconMap) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        if (this.builder == null) {
            this.builder = new o1_2(activity);
            AppIconRequestHandler handler = new AppIconRequestHandler(activity, iconMap);
            if (builder.a == null) {
                builder.a = new ArrayList<>();
            }
            // Registering an equal handler twice throws instead of adding a duplicate.
            if (builder.a.contains(handler)) {
                throw new IllegalStateException("RequestHandler already registered.");
            }
            builder.a.add(handler);
        }
        if (this.picasso == null) {
            Context context = (Context) builder.b;
            // Only unset builder parts get a default. The dispatcher and the final instance share
            // the same memory cache and stats object.
            if (builder.c == null) {
                builder.c = new u_2(context, 7);
            }
            if (builder.e == null) {
                builder.e = new MemoryCache(context, 23);
            }
            if (builder.d == null) {
                builder.d = new c0_2();
            }
            if (builder.f == null) {
                builder.f = y_2.c_2;
            }
            MemoryCache cache = (MemoryCache) builder.e;
            i0_2 stats = new i0_2(cache);
            ExecutorService executor = (ExecutorService) builder.d;
            h_2 dispatcher = new h_2(context, executor, z_2.m, (u_2) builder.c, (MemoryCache) builder.e, stats);
            MemoryCache memoryCache = (MemoryCache) builder.e;
            com.google.android.gms.internal.ads.a_2.g(null);
            y_2 transformer = (y_2) builder.f;
            ArrayList handlers = builder.a;
            this.picasso = new z_2(context, dispatcher, memoryCache, transformer, handlers, stats, null, false, false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes when the list is reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;

        // setChecked below fires this new listener, which writes the value it was just given back
        // to the item at the holder's position.
        appHolder.checkBox.setOnCheckedChangeListener(new AppCheckListener(this, appHolder));
        AppDetail detail = (AppDetail) items.get(position);
        boolean isChecked = detail.hidden;
        appHolder.checkBox.setChecked(isChecked);

        // The parts are joined with no separator, e.g. "Mail" + "a.Main" + "a.b" gives
        // "Maila.Maina.b". That text becomes the scheme-specific part of an "app-icon:" URI.
        String iconKey = ((AppDetail) items.get(position)).appName + ((AppDetail) items.get(position)).className
                + ((AppDetail) items.get(position)).packageName;
        Uri uri = Uri.fromParts("app-icon", iconKey, null);
        f0_2 creator = new f0_2(this.picasso, uri);
        ImageView imageView = appHolder.icon;
        long startNanos = System.nanoTime();
        StringBuilder keyBuilder = l0_2.a;
        // Throws unless called on the main thread. This also keeps the shared static key builder
        // from being used by two threads at once.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        if (imageView == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }

        d0_2 data = creator.a;
        if (data.a == null && data.b == 0) {
            this.picasso.a(imageView);
            Paint overlayPaint = a0_2.h;
            imageView.setImageDrawable(null);
            if (imageView.getDrawable() instanceof Animatable) {
                ((Animatable) imageView.getDrawable()).start();
            }
        } else {
            int requestId = f0_2.b.getAndIncrement();
            d0_2 requestData = creator.a;
            if (requestData.d == null) {
                requestData.d = x_2.NORMAL;
            }

            Uri requestUri = requestData.a;
            int resourceId = requestData.b;
            e0_2 request = new e0_2(requestUri, resourceId, 0, 0, requestData.c, requestData.d);
            request.a = requestId;
            request.b = startNanos;
            if (this.picasso.l) {
                l0_2.d("Main", "created", request.d(), request.toString());
            }

            // Build the memory cache key for the request.
            if (requestUri != null) {
                String uriString = requestUri.toString();
                // Reserves 50 extra characters for the line break and optional resize suffix.
                keyBuilder.ensureCapacity(uriString.length() + 50);
                keyBuilder.append(uriString);
            } else {
                keyBuilder.ensureCapacity(50);
                keyBuilder.append(resourceId);
            }

            // The key is "<uri>\n", followed by "resize:0x0\n" only when request.a() is true.
            keyBuilder.append('\n');
            if (request.a()) {
                keyBuilder.append("resize:");
                keyBuilder.append(0);
                keyBuilder.append('x');
                keyBuilder.append(0);
                keyBuilder.append('\n');
            }

            String key = keyBuilder.toString();
            // The builder is static and reused, so it must be emptied before the next bind builds
            // a key.
            keyBuilder.setLength(0);
            if (p_2.shouldReadFromMemoryCache(0)) {
                l_2 entry = (l_2) ((LruCache) this.picasso.e.lruCache).get(key);
                Bitmap bitmap;
                if (entry != null) {
                    bitmap = entry.a;
                } else {
                    bitmap = null;
                }

                i0_2 stats = this.picasso.f;
                if (bitmap != null) {
                    // Reports a cache hit as message 0 and a miss as message 1.
                    stats.b.sendEmptyMessage(0);
                } else {
                    stats.b.sendEmptyMessage(1);
                }

                // On a memory hit the bitmap is shown at once and the method returns early. That
                // is why the name is also set here.
                if (bitmap != null) {
                    this.picasso.a(imageView);
                    Context context = this.picasso.c;
                    w_2 from = w_2.MEMORY;
                    a0_2.a(imageView, context, bitmap, from, false, this.picasso.k);
                    if (this.picasso.l) {
                        l0_2.d("Main", "completed", request.d(), "from " + from);
                    }

                    String appName = ((AppDetail) items.get(position)).appName;
                    appHolder.appName.setText(appName);
                    return;
                }
            }

            // Clears the drawable before queueing the load, so a recycled row never shows the
            // previous app's icon while loading.
            Paint overlayPaint = a0_2.h;
            imageView.setImageDrawable(null);
            if (imageView.getDrawable() instanceof Animatable) {
                ((Animatable) imageView.getDrawable()).start();
            }

            // The icon arrives later; this bind still sets the name below.
            this.picasso.c(new j_2(this.picasso, imageView, request, key));
        }

        String appName = ((AppDetail) items.get(position)).appName;
        appHolder.appName.setText(appName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AppViewHolder(this, inflater.inflate(R.layout.apps_list_item_entry, parent, false));
    }
}
