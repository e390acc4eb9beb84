// Stand-in for DBFlow 4's IProperty (d.t.a.a.j.e.h0.a_2): no registry serves DBFlow. A column.
package d.t.a.a.j.e.h0;

public interface a_2 {
    String getQuotedName();
}
