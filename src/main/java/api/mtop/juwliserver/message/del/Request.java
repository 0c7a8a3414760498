package api.mtop.juwliserver.message.del;

/**
 * Carries exactly the fields declared by the add request, with nothing added.
 */
public class Request extends api.mtop.juwliserver.message.add.Request {

}
