package api.response;

/**
 * Top框架请求返回
 */
abstract public class TopResponse implements Response {

}
