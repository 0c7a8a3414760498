package unnamed;

/**
 * Keeps all behaviour of BaseWebChromeClient unchanged.
 */
public class JuWebChromeClient extends BaseWebChromeClient {
}
