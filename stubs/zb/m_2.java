// Stand-in for R8's name zb.m_2: the static of kotlin.Result that R8 kept (Result.exceptionOrNull-impl), handing on
// to the real Result.Failure it reads.
package zb;

public final class m_2 {
    private m_2() {
    }

    /** kotlin.Result.exceptionOrNull-impl(result) */
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
