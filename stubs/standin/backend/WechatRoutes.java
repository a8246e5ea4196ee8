package standin.backend;

/** Routes of part P14: WeChat official-account admin. */
class WechatRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
