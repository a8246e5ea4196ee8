package standin.backend;

/**
 * Shared lookups of the bill screens (P01-J10) that are configuration: transport modes from
 * seed.json "transports". (Settlement units, jxc departments, pay accounts and logistics
 * companies are records the app creates; their lists go with the routes that save them.)
 */
class LookupRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
        s.route("/api_jxc/Transport/get_transport_list", this::transports);
    }

    private Object transports(Request r) throws Refusal {
        r.member();
        return ok("获取成功", r.server().seed("transports"));
    }
}
