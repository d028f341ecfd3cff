// Stand-in for R8's name aa.m_2 (androidx.work.impl.WorkManagerImpl): its static getInstance(context), handing on
// to the real one.
package aa;

public final class m_2 {
    private m_2() {
    }

    /** WorkManagerImpl.getInstance(context) */
    public static androidx.work.impl.WorkManagerImpl p(android.content.Context context) {
        return androidx.work.impl.WorkManagerImpl.getInstance(context);
    }
}
