/*
 * Zero-argument callback whose branch is picked by kind, with source cast to a different type in
 * each branch. Kind 0 returns a boxed long from a colour range, kind 1 groups KeyInfo entries by
 * key into a map and wraps it, and kinds 2 and above act on the Downloads or History singletons
 * and return zb.z_2.a.
 */
package app.ui;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;
import com.pelbevex.data.History;
import com.pelbevex.data.RecentRepository;
import com.pelbevex.data.SearchHistoryEntry;

import java.util.ArrayList;

public final class DataLoaderLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

	public DataLoaderLambda(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

    @Override
    public final Object invoke() {
        Object ret = zb.z_2.a;

        switch (kind) {
			case 0:
			{
				ColorRange range = ((SizeState) source).colors;
				// The range's start and end and a1.z_2.b.transform(0.0F) go to e3.b0_2.u, and the
				// long result is boxed with e3.u_2.box.
				long color = e3.b0_2.u(range.start, range.end, a1.z_2.b.transform(0.0F));
				ret = e3.u_2.box(color);
				break;
			}

			case 1:
			{
				g2.k0_2 owner = (g2.k0_2) source;
				ArrayList list = owner.a;
				int size = list.size();
				androidx.collection.MutableScatterMap map = new androidx.collection.MutableScatterMap(size);
				int size2 = list.size();
				for (int i = 0; i < size2; i++) {
					androidx.compose.runtime.KeyInfo entry = (androidx.compose.runtime.KeyInfo) list.get(i);
					Object value = entry;
					Object entryKey = entry.getObjectKey();
					int entryHash = entry.getKey();
					Object obj;
					// An entry with an object key is keyed by a JoinedKey of its int key and
					// object key; otherwise the boxed int key alone is the map key.
					if (entryKey != null) {
						obj = new androidx.compose.runtime.JoinedKey(entryHash, entry.getObjectKey());
					} else {
						obj = entryHash;
					}
					Object key = obj;
					// A negative index means the key is absent and ~j is the free slot to write; a
					// non-negative index points at the existing value.
					int j = map.findInsertIndex(key);
					boolean absent = j < 0;
					Object valueRes = absent ? null : map.values[j];
					// The first value for a key is stored bare, a second turns it into a
					// two-element MutableObjectList, and later ones are appended; for example
					// three entries sharing key 5 end as one list of all three in input order.
					if (valueRes == null) {
						// key is not present
					} else if (valueRes instanceof androidx.collection.MutableObjectList) {
						androidx.collection.MutableObjectList holder = (androidx.collection.MutableObjectList) valueRes;
						holder.add(value);
						value = holder;
					} else {
						Object[] valArr = x0.l0.a;
						androidx.collection.MutableObjectList holder = new androidx.collection.MutableObjectList(2);
						holder.add(valueRes);
						holder.add(value);
						value = holder;
					}
					if (absent) {
						int index = ~j;
						map.keys[index] = key;
						map.values[index] = value;
					} else {
						map.values[j] = value;
					}
				}
				// The finished map is wrapped in h2.a_2 and returned.
				ret = new h2.a_2(map);
				break;
			}

			case 2:
				// open content view for downloading task
				Downloads downloads = Downloads.INSTANCE;
				// History is hidden before the selected key is set, so the task's content is what
				// shows.
				downloads.setShowHistory(false);
				downloads.setSelectedKey(((DownloadTask)source).getKey());
				break;

			case 3:
				// remove repository from recent list
				History.INSTANCE.removeRepository((RecentRepository)source);
				break;

			// Any kind other than 0 to 3, including negative ones, lands here, so source must then
			// be a SearchHistoryEntry.
			default:
				// remove search query from recent list
				History.INSTANCE.removeSearch((SearchHistoryEntry)source);
				break;
        }

        return ret;
    }
}
