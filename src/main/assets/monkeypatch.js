/* Runs inside the article, before the downloaded GameGuides.js. The app's skin toggle calls
   $("#container").toggleClass(...) before its Ponto request; without jQuery on the page that call
   would stop the whole script, so a minimal $ stands in until a real one is defined. */
(function () {
    if (window.$) {
        return;
    }
    window.$ = function (selector) {
        var element = document.querySelector(selector);
        return {
            toggleClass: function (name) {
                if (element) {
                    element.classList.toggle(name);
                }
                return this;
            }
        };
    };
})();
