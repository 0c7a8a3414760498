package api.response;

/**
 * MTop框架请求返回
 */
abstract public class MTopResponse implements Response {
}
