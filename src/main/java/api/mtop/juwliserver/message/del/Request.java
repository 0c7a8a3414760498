package api.mtop.juwliserver.message.del;

/**
 * Carries exactly the fields declared by the add request, with nothing added; names its own API.
 */
public class Request extends api.mtop.juwliserver.message.add.Request {

    @Override
    public String getApi() {
        return "mtop.juwliserver.message.del";
    }

}
