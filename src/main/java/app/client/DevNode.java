package app.client;

/**
 * One node of the account's device tree, as the cloud client returns it without a Handler.
 */
public class DevNode {
    public String node_id;
    public String parent_node_id;
    public String node_name;
    /**
     * Uses the NodeKind values: 0 folder, 1 recorder, 2 camera.
     */
    public int node_type;
}
