// Part of the backend stand-in (see BackendStandIn): the news feed page and the composer page (web
// pages, shown in the app's web views with the session); posts are kept in "news".
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsRoutes {
  private NewsRoutes() {
  }

  static void register(BackendStandIn backend) {
    List<Map<String, Object>> news = backend.all("news");
    backend.route("GET", "newsfeed", request -> feedPage(backend, ""));
    backend.route("GET", "newsfeed/composer", request -> {
      Map<String, Object> post = find(news, request.query.get("newsId"));
      return composerPage(post, "");
    });
    // A new post (the composer's form), or the post with that id edited; a blank text is refused.
    backend.route("POST", "newsfeed/{newsId}", request -> {
      String text = BackendStandIn.parseForm(request.body).getOrDefault("text", "").trim();
      Map<String, Object> post = find(news, request.path.get("newsId"));
      if (text.isEmpty()) {
        return composerPage(post, "<p id=\"error\">A post needs a text.</p>");
      }
      if (post == null) {
        post = new LinkedHashMap<>();
        post.put("id", "n" + (news.size() + 1));
        post.put("workerId", request.user.get("userId"));
        news.add(post);
      }
      post.put("text", text);
      return feedPage(backend, "<p id=\"posted\">Posted</p>");
    });
  }

  private static Map<String, Object> find(List<Map<String, Object>> news, String id) {
    for (Map<String, Object> post : news) {
      if (post.get("id").equals(id)) {
        return post;
      }
    }
    return null;
  }

  /** The posts, newest first, each with its author's name. */
  private static BackendStandIn.Page feedPage(BackendStandIn backend, String message) {
    StringBuilder html = new StringBuilder("<html><body>").append(message);
    List<Map<String, Object>> news = backend.all("news");
    for (int i = news.size() - 1; i >= 0; i--) {
      Object author = news.get(i).get("workerId");
      for (Map<String, Object> user : backend.all("users")) {
        if (user.get("userId").equals(author)) {
          author = user.get("firstName") + " " + user.get("lastName");
        }
      }
      html.append("<h3>").append(author).append("</h3><p>").append(escape(news.get(i).get("text"))).append("</p>");
    }
    return new BackendStandIn.Page(html.append(news.isEmpty() ? "<p>No posts yet</p>" : "").append("</body></html>").toString());
  }

  private static BackendStandIn.Page composerPage(Map<String, Object> post, String message) {
    return new BackendStandIn.Page("<html><body>" + message
        + "<form method=\"post\" action=\"" + (post == null ? "composer" : post.get("id")) + "\">"
        + "<input id=\"text\" name=\"text\" value=\"" + (post == null ? "" : escape(post.get("text"))) + "\"/>"
        + "<button type=\"submit\">Post</button></form></body></html>");
  }

  private static String escape(Object value) {
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
