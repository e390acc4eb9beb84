// Stand-in for DBFlow 4's ITransaction under the short names the code calls (d.t.a.a.k.m.m.d_2;
// d = execute): no registry serves DBFlow. Work done inside one database transaction.
package d.t.a.a.k.m.m;

import d.t.a.a.k.m.i_2;

public interface d_2 {
    void d(i_2 databaseWrapper);
}
