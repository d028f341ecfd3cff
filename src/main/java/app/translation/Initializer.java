/*
 * Runs setup once, when the class is first loaded: the l1_2 loader receives a dispatcher from
 * c_2.Y and a k1_2 that wraps an e0.c_2.
 */
package app.translation;

import route.c_2;

import f0.k1_2;
import f0.l1_2;
import f0.n1_2;

public abstract class Initializer {

    public static volatile n1_2 translator;

    static {
        l1_2 loader = l1_2.c;
        h0.a_2 dispatcher = c_2.Y();
        e0.c_2 input = new e0.c_2(4);
        loader.a.j(dispatcher, new k1_2(0, input));
    }

}
